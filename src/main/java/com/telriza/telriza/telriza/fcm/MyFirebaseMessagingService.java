/*
 * Turns Firebase Cloud Messaging data payloads into Android notifications, or into updates of
 * public static String fields. onMessageReceived first reads the "bildirim" preference into
 * bildirimCheck. It then walks a long else-if chain keyed on the payload's begenimiyorummu value,
 * and the first matching branch does the work. A typical branch builds an Intent to a screen,
 * wraps it in a PendingIntent, makes sure channel "channel-01" exists, and posts with one of two
 * fixed notification ids. Screen state comes in through static fields of MainActivity, ChatScreen,
 * GenelSohbet and SohbetChatScreen, and goes out through this class's static fields. A code that
 * no branch matches is ignored.
 */
package com.telriza.telriza.telriza.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telriza.telriza.telriza.ChatScreen;
import com.telriza.telriza.telriza.EditorSecimi;
import com.telriza.telriza.telriza.GenelSohbet;
import com.telriza.telriza.telriza.Hikayeler;
import com.telriza.telriza.telriza.MainActivity;
import com.telriza.telriza.telriza.Notiler;
import com.telriza.telriza.telriza.NotilerKitap;
import com.telriza.telriza.telriza.R;
import com.telriza.telriza.telriza.SiirYarismasi;
import com.telriza.telriza.telriza.SohbetChatScreen;
import com.telriza.telriza.telriza.SohbetOdalari;

import java.util.Map;

/**
 * The service keeps no per-message memory of its own. Each private field below is a scratch value,
 * overwritten by whichever branch of onMessageReceived runs. The public static fields are written
 * here and never read back anywhere in this class, so they act as an outbox for other code. All of
 * them start as the string "0". The flag-like ones only ever move to "1" in this class; the rest
 * hold raw payload text.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Set to "1" by the begenimiyorummu "7" branch when a plain message arrives for the
     * conversation currently shown in ChatScreen. In that case mesaj receives the payload's
     * "mesaj" text. The "33" branch also writes mesaj, for its photo and text cases, so whichever
     * of the two message kinds arrives last decides what mesaj holds.
     */
    public static String mesajVarMi = "0";
    public static String mesaj = "0";


    /**
     * isimForGelen and saat are written by both the "7" branch (open-conversation path) and the
     * "33" branch. konusmaid is written only by "7". mesajid is written by all three "7" cases but
     * only by the photo and voice cases of "33". Because these slots are shared, a "33" message
     * arriving after a "7" one replaces the sender name and time the first left behind.
     */
    public static String isimForGelen = "0";
    public static String konusmaid = "0";
    public static String saat = "0";
    public static String mesajid = "0";
    /**
     * Written only by the "7" branch for the open conversation when fotomu is "1": fotovarmi
     * becomes "1" and fotoid takes the payload's "fotoid" value.
     */
    public static String fotovarmi = "0";
    public static String fotoid = "0";

    /**
     * Set to "1" by most activity-style branches, but only when
     * MainActivity.bildirimicinMainAcikMi equals "1" at arrival. That check runs before, and
     * independently of, the bildirimCheck switch, so this flag can flip even when the user has
     * turned system notifications off. Nothing here resets it to "0".
     */
    public static String bildirimVarMi = "0";
    /**
     * Chat counterpart of bildirimVarMi. It is set to "1" only in the "7" branch, when
     * ChatScreen.ekranAcikMi is "0" and MainActivity.bildirimicinMainAcikMi is "1". Like
     * bildirimVarMi, it is set before the bildirimCheck gate.
     */
    public static String bildirimVarMiMainMesaj = "0";


    /**
     * Written only by the "33" branch. A fotomu of "0" sets mesajVarMigenels to "1". A fotomu of
     * "1" sets fotovarmigenel to "1" and copies the payload's "fotoid" into fotoidgenel.
     */
    public static String mesajVarMigenels = "0";
    public static String fotovarmigenel = "0";
    public static String fotoidgenel = "0";

    /**
     * The voice-message slots. sesvarmi and kayityolu are set by the "7" branch for the open
     * conversation when fotomu is "3". sesvarmigenel and kayityolugenel are set by the "33" branch
     * in the same case. Both path fields copy the payload's "kayit_yolu" entry.
     */
    public static String sesvarmi = "0";
    public static String sesvarmigenel = "0";
    public static String kayityolu = "0";
    public static String kayityolugenel = "0";


    /**
     * Sender id for the "33" branch, copied from the payload's "kisiid" in each of its three
     * recognised fotomu cases. The "7" branch keeps its conversation reference in konusmaid
     * instead and never writes this field.
     */
    public static String kisiidgenels = "0";


    /**
     * Scratch copy of the payload's "isim". Every branch that reads this field assigns it first
     * within the same call, so a name left over from an earlier message never reaches a
     * notification text. Branches that build their title from data.get("isim") directly leave it
     * untouched.
     */
    private String isim;
    private String baslik;
    /**
     * Copy of MainActivity.bildirimicinMainAcikMi, taken at the start of each branch that tracks
     * the main screen. A null value is tolerated: the null test simply skips the flag update
     * instead of throwing.
     */
    private String mainEkranAcikMiBildirim;
    /**
     * Holds the notification just built, between the builder call and notify() in the same branch;
     * no later code reads it.
     */
    private Notification mNotification;
    /**
     * Id shared by all "7" chat notifications. NotificationManager.notify with an id that is
     * already showing replaces that notification. So if sender A and then sender B write, only B's
     * notification remains visible.
     */
    private int mNotificationId = 1;
    /**
     * Id shared by every non-chat notification. A like followed by a follow leaves only the follow
     * notification showing. Because chat uses id 1 and everything else uses id 2, this service
     * shows at most two notifications at a time.
     */
    private int mNotificationIdBildirim = 2;
    /**
     * Scratch copy of SohbetChatScreen.ekranAcikMiOda, read by the "36" branch. genelsohbetKontrol
     * below plays the same role for GenelSohbet.ekranAcikMiGenel in the "35" branch.
     */
    private String sohbetodasiKontrol;
    private String genelsohbetKontrol;
    private String ekranAcikMi;
    /**
     * Scratch copies used by the "7" branch. chatekraniKontrol holds ChatScreen.ekranAcikMi, and
     * kimlekonusuyor holds ChatScreen.kimleKonusuyorum, which is compared with the payload's
     * "kisiid".
     */
    private String chatekraniKontrol;
    private String kisiid;
    private String kimlekonusuyor;
    /**
     * Content text of the "36" notification. It is built from the payload's "odaismi" and
     * R.string.bahsettioda, in an order that depends on the resolved R.string.dil.
     */
    private String odaismiAyarli;

    /**
     * Value stored under key "bildirim" in the "bildirim" preferences, defaulting to "0" when
     * never written. Gated branches post only when it equals "0"; any other string, such as "1",
     * suppresses them. The "88" branch ignores it. The "33" branch and the open-conversation path
     * of "7" never post anything, so it makes no difference there.
     */
    private String bildirimCheck;


    /**
     * Only delegates to the superclass. The new registration token is not stored or sent anywhere
     * by this class.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
    }

    /**
     * Runs once per incoming data message. Every branch reads payload values by fixed keys and
     * calls toString() on them, so each key a branch reads must be present. Map.get returns null
     * for an absent key, and calling toString() on that null throws NullPointerException, which
     * ends the call at that point.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // getData() gives a String-to-String map. "begenimiyorummu" is read for every message.
        // Which other keys are needed depends on the branch: "isim", "kisiid", "fotomu", "mesaj",
        // "saat", "konusmaid", "mesajid", "fotoid", "kayit_yolu", "konu", "dil", "genelbildirim",
        // "odaismi" or "siir".
        Map<String, String> data = remoteMessage.getData();

        // The preference is read fresh for each message rather than cached in a field, so a change
        // to the switch applies to the very next message without restarting the service.
        SharedPreferences prefsnot = getSharedPreferences("bildirim", MODE_PRIVATE);
        bildirimCheck = prefsnot.getString("bildirim","0");




        // Codes are compared as exact strings, so a payload value of "01" would not match this "1"
        // branch. The chain is tested top to bottom, and data.get("begenimiyorummu") is looked up
        // again at each test. The first equal code wins, and a value matching none of the branches
        // does nothing.
        if (data.get("begenimiyorummu").toString().equals("1")) {
            // isim is read before the bildirimCheck gate, so this branch still requires the "isim"
            // key when notifications are switched off.
            isim = data.get("isim").toString();
            // Pattern repeated in many branches. If the main screen reports "1", the in-app flag
            // bildirimVarMi is raised; if it reports null or anything else, the flag keeps its
            // current value.
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            // From here on, the notification is posted only when the user's switch reads "0".
            if (bildirimCheck.equals("0")) {
                // Tapping opens Notiler. CLEAR_TOP with SINGLE_TOP means that if Notiler is
                // already in the task, the activities above it are cleared and the existing
                // instance receives the intent, rather than a second copy being stacked on top.
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Request code 0 is used throughout the class. PendingIntent matching ignores
                // extras and launch flags, so every Notiler intent here maps to the same token.
                // Without FLAG_UPDATE_CURRENT, an existing matching PendingIntent is handed back
                // unchanged. FLAG_MUTABLE satisfies the requirement on recent Android versions
                // that a mutability flag be given.
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                // Context.NOTIFICATION_SERVICE is reached through the context instance here; it is
                // a static constant, so this is the same lookup as the usual form.
                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                // Channels exist only from Android O onward. Calling createNotificationChannel
                // again with the existing id "channel-01" does not change the importance already
                // stored on the device, so IMPORTANCE_HIGH only takes effect the first time. Below
                // O, NotificationCompat ignores the channel id.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                // setDefaults and setLights only shape behaviour before Android O; from O onward,
                // sound and light come from the channel. setAutoCancel removes the notification
                // when tapped. For example, with isim "X", the text is "X" followed by a space and
                // the resolved R.string.gonderibegendinoti.
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.gonderibegendinoti))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                // Posted under id 2, so it replaces whatever non-chat notification from this
                // service is still showing.
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        } else if (data.get("begenimiyorummu").toString().equals("166")) {
            // Same flow as the "1" branch: it reads isim, raises bildirimVarMi when the main
            // screen reports "1", and posts to Notiler under id 2. Only the content text differs,
            // which here uses R.string.sozunuzufavori after the name.
            isim = data.get("isim").toString();
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.sozunuzufavori))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }
        } else if (data.get("begenimiyorummu").toString().equals("177")) {
            // Copy of the "1" template with R.string.sozunuzusuperlike as the text after the
            // sender name. As there, the "isim" key is needed even if notifications are off,
            // because it is read before the gate.
            isim = data.get("isim").toString();
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.sozunuzusuperlike))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        } else if (data.get("begenimiyorummu").toString().equals("155")) {
            // Copy of the "1" template; the content text is isim, a space, then
            // R.string.sozunuzubegendi. A change to the shared notification layout has to be
            // repeated in each of these copies.
            isim = data.get("isim").toString();
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.sozunuzubegendi))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }
        }
        else if (data.get("begenimiyorummu").toString().equals("14")) {
            // Copy of the "1" template using R.string.gonderibegendisnoti. Like its siblings, it
            // targets Notiler without FLAG_ACTIVITY_NEW_TASK.
            isim = data.get("isim").toString();
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.gonderibegendisnoti))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }
        } else if (data.get("begenimiyorummu").toString().equals("91")) {
            // Copy of the "1" template; text is isim plus R.string.repoemsuperlikesnoti. The
            // main-screen flag is raised before the bildirimCheck test, so it moves even when
            // nothing is posted.
            isim = data.get("isim").toString();
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.repoemsuperlikesnoti))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        } else if (data.get("begenimiyorummu").toString().equals("188")) {
            // Copy of the "1" template using R.string.gonderirepoemledinotisoz. The PendingIntent
            // carries no extras, so Notiler opens without any reference to the item concerned.
            isim = data.get("isim").toString();
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.gonderirepoemledinotisoz))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }

        else if (data.get("begenimiyorummu").toString().equals("47")) {
            // Copy of the "1" template using R.string.gonderirepoemledi after the sender name; it
            // posts under id 2.
            isim = data.get("isim").toString();
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.gonderirepoemledi))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }else if (data.get("begenimiyorummu").toString().equals("48")) {
            // Copy of the "1" template with R.string.gonderirepoembegendi. Since every branch from
            // "1" to "97" is built the same way, a new code of this kind can be added by copying
            // one and changing only the code and the string resource.
            isim = data.get("isim").toString();
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.gonderirepoembegendi))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }else if (data.get("begenimiyorummu").toString().equals("66")) {
            // Copy of the "1" template; text is isim plus R.string.sizietiketledi.
            isim = data.get("isim").toString();
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.sizietiketledi))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }else if (data.get("begenimiyorummu").toString().equals("99")) {
            // Copy of the "1" template using R.string.gonderibegendiduel; it posts to Notiler
            // under id 2.
            isim = data.get("isim").toString();
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.gonderibegendiduel))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }else if (data.get("begenimiyorummu").toString().equals("95")) {
            // Copy of the "1" template using R.string.duelkazannoti. The name still comes first,
            // so the text reads as the sender's name followed by that resource.
            isim = data.get("isim").toString();
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.duelkazannoti))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }else if (data.get("begenimiyorummu").toString().equals("98")) {
            // Copy of the "1" template with R.string.adliduel after the sender name.
            isim = data.get("isim").toString();
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.adliduel))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }else if (data.get("begenimiyorummu").toString().equals("97")) {
            // Last copy of the "1" template, with R.string.duellokabulnoti. The branches that
            // follow vary the target screen, the flags or the main-screen tracking.
            isim = data.get("isim").toString();
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.duellokabulnoti))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }else if (data.get("begenimiyorummu").toString().equals("15")) {

            // Unlike the branches above, this one reads no "isim" and leaves bildirimVarMi alone.
            // It opens SiirYarismasi rather than Notiler, and adds FLAG_ACTIVITY_NEW_TASK to the
            // launch flags.
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), SiirYarismasi.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                // The payload's "konu" is wrapped in double quotes after the resource text. For
                // example, a konu of "Deniz" gives the resolved R.string.gununyarisma followed by
                // a space and "Deniz" in quotes. The "konu" key is read only when the gate is
                // open.
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(getText(R.string.gununyarisma) +" \""+ data.get("konu").toString()+ "\"")
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }

        else if (data.get("begenimiyorummu").toString().equals("16")) {

            // Needs only the begenimiyorummu key. The text is the fixed R.string.okunmamis, with
            // no name, and it opens Notiler with NEW_TASK added.
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(getText(R.string.okunmamis))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }


        else if (data.get("begenimiyorummu").toString().equals("55")) {

            // Reads isim but, unlike the earlier Notiler branches, does not consult MainActivity,
            // so bildirimVarMi is unchanged. The text is isim plus R.string.pstarekledinoti.
            isim = data.get("isim").toString();

            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.pstarekledinoti))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }

        else if (data.get("begenimiyorummu").toString().equals("2")) {
            // Here the main-screen check comes before isim is read, the reverse of the earlier
            // branches. The result is the same, because neither step depends on the other.
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }

            isim = data.get("isim").toString();

            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.gonderiyorumnoti))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }
        }

        else if (data.get("begenimiyorummu").toString().equals("80")) {
            // Opens Hikayeler instead of Notiler and does not touch bildirimVarMi. The text is
            // isim plus R.string.hikayebegendi.
            isim = data.get("isim").toString();

            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Hikayeler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.hikayebegendi))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }
        }

        else if (data.get("begenimiyorummu").toString().equals("70")) {
            // Opens NotilerKitap with CLEAR_TOP and SINGLE_TOP only. The text is isim plus
            // R.string.kitapbegendinoti, and the main-screen flag is not involved.
            isim = data.get("isim").toString();

            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), NotilerKitap.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.kitapbegendinoti))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }
        }

        else if (data.get("begenimiyorummu").toString().equals("71")) {
            // Also opens NotilerKitap, but adds NEW_TASK, unlike the "70" branch just above. The
            // text uses R.string.gonderiyorumnotiKitap.
            isim = data.get("isim").toString();

            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), NotilerKitap.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.gonderiyorumnotiKitap))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }


        else if (data.get("begenimiyorummu").toString().equals("9")) {
            // Raises bildirimVarMi like the Notiler branches, then appends a literal period after
            // R.string.yorumyanit. For example, isim "X" gives "X", a space, the resource text,
            // and ".".
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }

            isim = data.get("isim").toString();

            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.yorumyanit) +".")
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }

        else if (data.get("begenimiyorummu").toString().equals("73")) {

            // Produces the same text as "9" (isim, R.string.yorumyanit and a period), but opens
            // NotilerKitap and skips the main-screen flag. The two codes therefore differ only in
            // destination and in-app flag.
            isim = data.get("isim").toString();

            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), NotilerKitap.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.yorumyanit) +".")
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }else if (data.get("begenimiyorummu").toString().equals("44")) {
            // Raises bildirimVarMi, then posts isim plus R.string.yorumbegendi and a period,
            // opening Notiler with NEW_TASK.
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }

            isim = data.get("isim").toString();

            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.yorumbegendi) +".")
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }else if (data.get("begenimiyorummu").toString().equals("74")) {

            // Same text as "44", but it opens NotilerKitap and leaves bildirimVarMi unchanged,
            // mirroring the "9" and "73" pair.
            isim = data.get("isim").toString();

            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), NotilerKitap.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(isim + " " + getText(R.string.yorumbegendi) +".")
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }else if (data.get("begenimiyorummu").toString().equals("7")) {


            // Chat branch. ChatScreen.ekranAcikMi must not be null here, since equals is called on
            // it directly. "1" takes the open-screen path and "0" takes the closed-screen path
            // further down. Any other value does nothing at all for this message.
            chatekraniKontrol = ChatScreen.ekranAcikMi;
            if (chatekraniKontrol.equals("1")) {
                // ChatScreen.kimleKonusuyorum must be non-null when the chat screen is open. A
                // match with the payload's "kisiid" means the message belongs to the conversation
                // on screen. In that case the data is left in static fields and no notification is
                // built, whatever bildirimCheck says.
                kimlekonusuyor = ChatScreen.kimleKonusuyorum;
                if (kimlekonusuyor.equals(data.get("kisiid").toString())) {
                    // The fotomu value picks the slot group. "1" fills the photo fields, "3" fills
                    // the voice fields, and any other value, including "0", is treated as text and
                    // needs the "mesaj" key.
                    if (data.get("fotomu").toString().equals("1")) {
                        fotovarmi = "1";
                        isimForGelen = data.get("isim").toString();
                        saat = data.get("saat").toString();
                        konusmaid = data.get("konusmaid").toString();
                        mesajid = data.get("mesajid").toString();
                        fotoid = data.get("fotoid").toString();
                    } else if (data.get("fotomu").toString().equals("3")) {
                        // For the voice case the payload must carry "kayit_yolu". Neither mesaj
                        // nor fotoid is written, so they keep the values from earlier messages.
                        sesvarmi = "1";
                        isimForGelen = data.get("isim").toString();
                        saat = data.get("saat").toString();
                        konusmaid = data.get("konusmaid").toString();
                        mesajid = data.get("mesajid").toString();
                        kayityolu = data.get("kayit_yolu").toString();
                    } else {
                        // Text case for the open conversation. mesajVarMi is raised and all five
                        // detail fields are overwritten, including mesaj, which the "33" branch
                        // may also have written.
                        mesajVarMi = "1";
                        isimForGelen = data.get("isim").toString();
                        mesaj = data.get("mesaj").toString();
                        saat = data.get("saat").toString();
                        konusmaid = data.get("konusmaid").toString();
                        mesajid = data.get("mesajid").toString();
                    }
                } else {
                    // The chat screen is open but for a different person. The notification is
                    // gated by the switch, and no in-app flag is raised on this path.
                    if (bildirimCheck.equals("0")) {
                        if (data.get("fotomu").toString().equals("1")) {
                            // The intent carries the sender id as "kisi_id" and the name as
                            // "isim", plus fixed "0" values for "cevrimici" and "songorulme". The
                            // same four extras appear in every chat intent in this branch.
                            Intent intent = new Intent(getApplicationContext(), ChatScreen.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("kisi_id", data.get("kisiid").toString());
                            intent.putExtra("isim", data.get("isim").toString());
                            intent.putExtra("cevrimici", "0");
                            intent.putExtra("songorulme", "0");
                            // FLAG_UPDATE_CURRENT replaces the extras of the existing matching
                            // PendingIntent (ChatScreen, request code 0). So after messages from A
                            // and then B, tapping opens B's conversation, which fits the single
                            // notification shown under id 1.
                            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                            final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                                if (notificationManager != null) {
                                    notificationManager.createNotificationChannel(notificationChannel);
                                }
                            }
                            // The ticker and title are the sender's name. The body is the resolved
                            // R.string.fotoyolla, so the photo itself is never referenced in the
                            // notification.
                            mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                                    .setSmallIcon(R.drawable.kalemfornoti)
                                    .setTicker(data.get("isim").toString())
                                    .setContentTitle(data.get("isim").toString())
                                    .setAutoCancel(true)
                                    .setDefaults(Notification.DEFAULT_SOUND)
                                    .setContentText(getText(R.string.fotoyolla).toString())
                                    .setLights(Color.GRAY, 500, 500)
                                    .setContentIntent(pendingIntent)
                                    .build();
                            // Chat notifications use id 1, so they never replace a like or follow
                            // notification, only the previous chat one.
                            notificationManager.notify(mNotificationId,mNotification);

                        } else if (data.get("fotomu").toString().equals("3")) {
                            // Voice-message variant: same intent and extras as the photo case, but
                            // the body is R.string.seskaydiyolla.
                            Intent intent = new Intent(getApplicationContext(), ChatScreen.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("kisi_id", data.get("kisiid").toString());
                            intent.putExtra("isim", data.get("isim").toString());
                            intent.putExtra("cevrimici", "0");
                            intent.putExtra("songorulme", "0");
                            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                            final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                                if (notificationManager != null) {
                                    notificationManager.createNotificationChannel(notificationChannel);
                                }
                            }
                            mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                                    .setSmallIcon(R.drawable.kalemfornoti)
                                    .setTicker(data.get("isim").toString())
                                    .setContentTitle(data.get("isim").toString())
                                    .setAutoCancel(true)
                                    .setDefaults(Notification.DEFAULT_SOUND)
                                    .setContentText(getText(R.string.seskaydiyolla).toString())
                                    .setLights(Color.GRAY, 500, 500)
                                    .setContentIntent(pendingIntent)
                                    .build();
                            notificationManager.notify(mNotificationId,mNotification);

                        }

                        else {

                            // Text messages must carry "mesaj"; a missing key fails here, before
                            // any notification is built.
                            String mesajText = data.get("mesaj").toString();

                            // Trace: "hello" contains neither character, so the message appears as
                            // the body. "10:30" contains a colon and goes to the else path.
                            if (!mesajText.contains(":") && !mesajText.contains("[")) {
                                Intent intent = new Intent(getApplicationContext(), ChatScreen.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("kisi_id", data.get("kisiid").toString());
                                intent.putExtra("isim", data.get("isim").toString());
                                intent.putExtra("cevrimici", "0");
                                intent.putExtra("songorulme", "0");
                                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                                    if (notificationManager != null) {
                                        notificationManager.createNotificationChannel(notificationChannel);
                                    }
                                }
                                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                                        .setSmallIcon(R.drawable.kalemfornoti)
                                        .setTicker(data.get("isim").toString())
                                        .setContentTitle(data.get("isim").toString())
                                        .setAutoCancel(true)
                                        .setDefaults(Notification.DEFAULT_SOUND)
                                        .setContentText(data.get("mesaj").toString())
                                        .setLights(Color.GRAY, 500, 500)
                                        .setContentIntent(pendingIntent)
                                        .build();
                                notificationManager.notify(mNotificationId,mNotification);

                            } else {

                                // Messages containing ':' or '[' are not shown; a generic text is used instead
                                Intent intent = new Intent(getApplicationContext(), ChatScreen.class);
                                // These are the same three launch flags as the photo and voice
                                // cases; the closed-screen text intents further down set none.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                intent.putExtra("kisi_id", data.get("kisiid").toString());
                                intent.putExtra("isim", data.get("isim").toString());
                                intent.putExtra("cevrimici", "0");
                                intent.putExtra("songorulme", "0");
                                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                                    if (notificationManager != null) {
                                        notificationManager.createNotificationChannel(notificationChannel);
                                    }
                                }
                                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                                        .setSmallIcon(R.drawable.kalemfornoti)
                                        .setTicker(data.get("isim").toString())
                                        .setContentTitle(data.get("isim").toString())
                                        .setAutoCancel(true)
                                        .setDefaults(Notification.DEFAULT_SOUND)
                                        .setContentText(getText(R.string.ymvar).toString())
                                        .setLights(Color.GRAY, 500, 500)
                                        .setContentIntent(pendingIntent)
                                        .build();
                                notificationManager.notify(mNotificationId,mNotification);

                            }
                        }
                    }
                }
            } else {

                // Chat screen closed. Only the literal "0" reaches this code; other non-"1" values
                // skip the whole branch.
                if (chatekraniKontrol.equals("0")) {
                    // In this path the separate flag bildirimVarMiMainMesaj is raised instead of
                    // bildirimVarMi. This happens before the bildirimCheck test, so it moves even
                    // when notifications are off.
                    mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
                    if (mainEkranAcikMiBildirim != null) {
                        if (mainEkranAcikMiBildirim.equals("1")) {
                            bildirimVarMiMainMesaj = "1";
                        }
                    }
                    // Same three fotomu cases as the open-screen path, now all gated by the user's
                    // switch.
                    if (bildirimCheck.equals("0")) {
                        if (data.get("fotomu").toString().equals("1")) {
                            Intent intent = new Intent(getApplicationContext(), ChatScreen.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("kisi_id", data.get("kisiid").toString());
                            intent.putExtra("isim", data.get("isim").toString());
                            intent.putExtra("cevrimici", "0");
                            intent.putExtra("songorulme", "0");
                            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                            final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                                if (notificationManager != null) {
                                    notificationManager.createNotificationChannel(notificationChannel);
                                }
                            }
                            mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                                    .setSmallIcon(R.drawable.kalemfornoti)
                                    .setTicker(data.get("isim").toString())
                                    .setContentTitle(data.get("isim").toString())
                                    .setAutoCancel(true)
                                    .setDefaults(Notification.DEFAULT_SOUND)
                                    .setContentText(getText(R.string.fotoyolla).toString())
                                    .setLights(Color.GRAY, 500, 500)
                                    .setContentIntent(pendingIntent)
                                    .build();
                            notificationManager.notify(mNotificationId,mNotification);

                        } else if (data.get("fotomu").toString().equals("3")) {
                            Intent intent = new Intent(getApplicationContext(), ChatScreen.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("kisi_id", data.get("kisiid").toString());
                            intent.putExtra("isim", data.get("isim").toString());
                            intent.putExtra("cevrimici", "0");
                            intent.putExtra("songorulme", "0");
                            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                            final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                                if (notificationManager != null) {
                                    notificationManager.createNotificationChannel(notificationChannel);
                                }
                            }
                            mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                                    .setSmallIcon(R.drawable.kalemfornoti)
                                    .setTicker(data.get("isim").toString())
                                    .setContentTitle(data.get("isim").toString())
                                    .setAutoCancel(true)
                                    .setDefaults(Notification.DEFAULT_SOUND)
                                    .setContentText(getText(R.string.seskaydiyolla).toString())
                                    .setLights(Color.GRAY, 500, 500)
                                    .setContentIntent(pendingIntent)
                                    .build();
                            notificationManager.notify(mNotificationId,mNotification);

                        } else {


                            // Same filter on the message text as in the open-screen path; the
                            // message must carry "mesaj".
                            String mesajText = data.get("mesaj").toString();

                            if (!mesajText.contains(":") && !mesajText.contains("[")) {
                                // Unlike the photo and voice cases above it, this intent gets no
                                // setFlags call; the four extras are the same.
                                Intent intent = new Intent(getApplicationContext(), ChatScreen.class);
                                intent.putExtra("kisi_id", data.get("kisiid").toString());
                                intent.putExtra("isim", data.get("isim").toString());
                                intent.putExtra("cevrimici", "0");
                                intent.putExtra("songorulme", "0");
                                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                                    if (notificationManager != null) {
                                        notificationManager.createNotificationChannel(notificationChannel);
                                    }
                                }
                                // The raw payload text becomes the body and is shown as received.
                                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                                        .setSmallIcon(R.drawable.kalemfornoti)
                                        .setTicker(data.get("isim").toString())
                                        .setContentTitle(data.get("isim").toString())
                                        .setAutoCancel(true)
                                        .setDefaults(Notification.DEFAULT_SOUND)
                                        .setContentText(data.get("mesaj").toString())
                                        .setLights(Color.GRAY, 500, 500)
                                        .setContentIntent(pendingIntent)
                                        .build();
                                notificationManager.notify(mNotificationId,mNotification);

                            }else {

                                // Messages containing ':' or '[' are not shown; a generic text is used instead
                                Intent intent = new Intent(getApplicationContext(), ChatScreen.class);
                                intent.putExtra("kisi_id", data.get("kisiid").toString());
                                intent.putExtra("isim", data.get("isim").toString());
                                intent.putExtra("cevrimici", "0");
                                intent.putExtra("songorulme", "0");
                                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

                                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                                    if (notificationManager != null) {
                                        notificationManager.createNotificationChannel(notificationChannel);
                                    }
                                }
                                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                                        .setSmallIcon(R.drawable.kalemfornoti)
                                        .setTicker(data.get("isim").toString())
                                        .setContentTitle(data.get("isim").toString())
                                        .setAutoCancel(true)
                                        .setDefaults(Notification.DEFAULT_SOUND)
                                        .setContentText(getText(R.string.ymvar).toString())
                                        .setLights(Color.GRAY, 500, 500)
                                        .setContentIntent(pendingIntent)
                                        .build();
                                notificationManager.notify(mNotificationId,mNotification);


                            }
                        }
                    }
                }
            }
        }

        else if (data.get("begenimiyorummu").toString().equals("6")) {
            // Raises bildirimVarMi when the main screen is open. Unlike the earlier Notiler
            // branches, the sender's name goes into the ticker and title, and the body is only
            // R.string.sizetakip.
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            isim = data.get("isim").toString();
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                // Here the title is the name, not the fixed app title that the branches from "1"
                // to "97" use.
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker(isim)
                        .setContentTitle(isim)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(getText(R.string.sizetakip))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }

        else if (data.get("begenimiyorummu").toString().equals("5")) {
            // Same layout as "6": name as title, R.string.kabulettibildirim as body, posted to
            // Notiler under id 2.
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            isim = data.get("isim").toString();
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker(isim)
                        .setContentTitle(isim)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(getText(R.string.kabulettibildirim))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }

        else if (data.get("begenimiyorummu").toString().equals("10")) {
            // Same layout as "6", with R.string.favoriek as the body. It raises bildirimVarMi
            // before the switch test.
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            isim = data.get("isim").toString();
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker(isim)
                        .setContentTitle(isim)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(getText(R.string.favoriek))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }

        else if (data.get("begenimiyorummu").toString().equals("12")) {
            // Same layout as "6", with R.string.fotoonaynoti as the body.
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            isim = data.get("isim").toString();
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker(isim)
                        .setContentTitle(isim)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(getText(R.string.fotoonaynoti))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }

        else if (data.get("begenimiyorummu").toString().equals("25")) {
            // Same layout as "6", with R.string.tesekkurbildirim as the body.
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            isim = data.get("isim").toString();
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker(isim)
                        .setContentTitle(isim)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(getText(R.string.tesekkurbildirim))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }

        else if (data.get("begenimiyorummu").toString().equals("26")) {
            // Same layout as "6", with R.string.hediyeyolladi as the body.
            mainEkranAcikMiBildirim = MainActivity.bildirimicinMainAcikMi;
            if (mainEkranAcikMiBildirim != null) {
                if (mainEkranAcikMiBildirim.equals("1")) {
                    bildirimVarMi = "1";
                }
            }
            isim = data.get("isim").toString();
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker(isim)
                        .setContentTitle(isim)
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(getText(R.string.hediyeyolladi))
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim,mNotification);
            }

        }



        else if (data.get("begenimiyorummu").toString().equals("27")) {

            // Broadcast-style branch: the body is the payload's "genelbildirim" text. The
            // main-screen flag is not touched.
            if (bildirimCheck.equals("0")) {
                // Language match, using R.string.dil as resolved for the device's current
                // configuration. If it is "tr", only a payload "dil" of "tr" posts. For any other
                // resolved value, only a payload "dil" of "en" posts. So an app resolving "tr"
                // drops an "en" payload, and an app resolving "en" drops a "tr" payload.
                if (getText(R.string.dil).toString().equals("tr")) {

                    if (data.get("dil").toString().equals("tr")) {
                        Intent intent = new Intent(getApplicationContext(), Notiler.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                        final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                            if (notificationManager != null) {
                                notificationManager.createNotificationChannel(notificationChannel);
                            }
                        }
                        mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                                .setSmallIcon(R.drawable.kalemfornoti)
                                .setTicker("Telriza")
                                .setContentTitle("Telriza")
                                .setAutoCancel(true)
                                .setDefaults(Notification.DEFAULT_SOUND)
                                .setContentText(data.get("genelbildirim").toString())
                                .setLights(Color.GRAY, 500, 500)
                                .setContentIntent(pendingIntent)
                                .build();
                        notificationManager.notify(mNotificationIdBildirim, mNotification);
                    }

                } else if (data.get("dil").toString().equals("en")) {
                    // Reached when the app's resolved language is not "tr" and the payload says
                    // "en"; the notification is the same as on the "tr" path.
                    Intent intent = new Intent(getApplicationContext(), Notiler.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                    final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                        if (notificationManager != null) {
                            notificationManager.createNotificationChannel(notificationChannel);
                        }
                    }
                    mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                            .setSmallIcon(R.drawable.kalemfornoti)
                            .setTicker("Telriza")
                            .setContentTitle("Telriza")
                            .setAutoCancel(true)
                            .setDefaults(Notification.DEFAULT_SOUND)
                            .setContentText(data.get("genelbildirim").toString())
                            .setLights(Color.GRAY, 500, 500)
                            .setContentIntent(pendingIntent)
                            .build();
                    notificationManager.notify(mNotificationIdBildirim, mNotification);
                }

            }

        }

        else if (data.get("begenimiyorummu").toString().equals("33")) {

            if (data.get("fotomu").toString()!=null){

                // This branch never builds a notification, and it ignores bildirimCheck. fotomu
                // "1" fills the photo slots and also mesaj, "3" fills the voice slots, and "0"
                // fills the text slots. Any other value leaves every static field as it was.
                if (data.get("fotomu").toString().equals("1")) {
                    fotovarmigenel = "1";
                    isimForGelen = data.get("isim").toString();
                    mesaj = data.get("mesaj").toString();
                    saat = data.get("saat").toString();
                    kisiidgenels = data.get("kisiid").toString();
                    mesajid = data.get("mesajid").toString();
                    fotoidgenel = data.get("fotoid").toString();
                } else if (data.get("fotomu").toString().equals("3")) {
                    // Voice case: the payload must carry "kayit_yolu". mesaj is not written here,
                    // so it keeps its earlier value.
                    sesvarmigenel = "1";
                    isimForGelen = data.get("isim").toString();
                    saat = data.get("saat").toString();
                    kisiidgenels = data.get("kisiid").toString();
                    mesajid = data.get("mesajid").toString();
                    kayityolugenel = data.get("kayit_yolu").toString();
                } else if (data.get("fotomu").toString().equals("0")) {
                    // Text case: mesajid is not written here, unlike the photo and voice cases
                    // above.
                    mesajVarMigenels = "1";
                    isimForGelen = data.get("isim").toString();
                    mesaj = data.get("mesaj").toString();
                    saat = data.get("saat").toString();
                    kisiidgenels = data.get("kisiid").toString();
                }

            }

        }
        else if (data.get("begenimiyorummu").toString().equals("35")) {

            // Posts only when the switch is "0" and GenelSohbet reports exactly "0". A null state,
            // or "1", suppresses the notification.
            genelsohbetKontrol = GenelSohbet.ekranAcikMiGenel;
            if (bildirimCheck.equals("0")) {
                if (genelsohbetKontrol!=null){
                    if (genelsohbetKontrol.equals("0")){

                        Intent intent = new Intent(getApplicationContext(), GenelSohbet.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                        final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                            if (notificationManager != null) {
                                notificationManager.createNotificationChannel(notificationChannel);
                            }
                        }
                        mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                                .setSmallIcon(R.drawable.kalemfornoti)
                                .setTicker("Telriza")
                                .setContentTitle(data.get("isim").toString())
                                .setAutoCancel(true)
                                .setDefaults(Notification.DEFAULT_SOUND)
                                .setContentText(getText(R.string.bahsetti).toString())
                                .setLights(Color.GRAY, 500, 500)
                                .setContentIntent(pendingIntent)
                                .build();
                        notificationManager.notify(mNotificationIdBildirim, mNotification);

                    }
                }
            }

        }

        else if (data.get("begenimiyorummu").toString().equals("36")) {

            // Same rule as "35", but using SohbetChatScreen's state, and the tap opens
            // SohbetOdalari rather than the chat screen.
            sohbetodasiKontrol = SohbetChatScreen.ekranAcikMiOda;
            if (bildirimCheck.equals("0")) {
                if (sohbetodasiKontrol!=null){
                    if (sohbetodasiKontrol.equals("0")){

                        Intent intent = new Intent(getApplicationContext(), SohbetOdalari.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                        final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                            if (notificationManager != null) {
                                notificationManager.createNotificationChannel(notificationChannel);
                            }
                        }

                        // Word order follows the resolved language. With room name "R" and
                        // resource text "T", "tr" gives "R T", and any other language gives "T R".
                        String dil = getText(R.string.dil).toString();
                        if (dil.equals("tr")){
                            odaismiAyarli = data.get("odaismi").toString()+ " " + getText(R.string.bahsettioda).toString();
                        }else{
                            odaismiAyarli = getText(R.string.bahsettioda).toString()+ " " + data.get("odaismi").toString();
                        }

                        mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                                .setSmallIcon(R.drawable.kalemfornoti)
                                .setTicker("Telriza")
                                .setContentTitle(data.get("isim").toString())
                                .setAutoCancel(true)
                                .setDefaults(Notification.DEFAULT_SOUND)
                                .setContentText(odaismiAyarli)
                                .setLights(Color.GRAY, 500, 500)
                                .setContentIntent(pendingIntent)
                                .build();
                        notificationManager.notify(mNotificationIdBildirim, mNotification);

                    }
                }
            }

        }

        else if (data.get("begenimiyorummu").toString().equals("50")) {

            // Plain notification: the title is the payload's "isim" and the body is
            // R.string.sohbetodana. It opens Notiler with no main-screen tracking.
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }

                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle(data.get("isim").toString())
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(getText(R.string.sohbetodana).toString())
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim, mNotification);

            }

        }

        else if (data.get("begenimiyorummu").toString().equals("52")) {

            // Same layout as "50", with R.string.bildirimsohbet as the body.
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle(data.get("isim").toString())
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(getText(R.string.bildirimsohbet).toString())
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim, mNotification);

            }

        }

        else if (data.get("begenimiyorummu").toString().equals("81")) {

            // Same layout as "50", with R.string.destekyanitlandi as the body.
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle(data.get("isim").toString())
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(getText(R.string.destekyanitlandi).toString())
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim, mNotification);

            }

        }

        else if (data.get("begenimiyorummu").toString().equals("79")) {

            // Uses the same language rule as "27". The tap opens MainActivity, and the payload
            // must carry "siir" on the paths that post.
            if (bildirimCheck.equals("0")) {
                if (getText(R.string.dil).toString().equals("tr")) {

                    if (data.get("dil").toString().equals("tr")) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                        final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                            if (notificationManager != null) {
                                notificationManager.createNotificationChannel(notificationChannel);
                            }
                        }
                        // The ticker and title append an escaped character sequence to
                        // R.string.gunun_super_like. No setContentText call is made, so the poem
                        // appears only through the big-text style. In the poem, each literal
                        // backslash-n pair is turned into a real line break: the payload
                        // characters a, backslash, n, b display as two lines.
                        mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                                .setSmallIcon(R.drawable.kalemfornoti)
                                .setTicker(getText(R.string.gunun_super_like).toString() + "\u2764\ufe0f")
                                .setContentTitle(getText(R.string.gunun_super_like).toString() + "\u2764\ufe0f")
                                .setAutoCancel(true)
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(data.get("siir").toString().replace("\\n", "\n")))
                                .setDefaults(Notification.DEFAULT_SOUND)
                                .setLights(Color.GRAY, 500, 500)
                                .setContentIntent(pendingIntent)
                                .build();
                        notificationManager.notify(mNotificationIdBildirim, mNotification);
                    }

                } else if (data.get("dil").toString().equals("en")) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                    final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                        if (notificationManager != null) {
                            notificationManager.createNotificationChannel(notificationChannel);
                        }
                    }
                    // Same notification as the "tr" path, reached when the app's language is not
                    // "tr" and the payload says "en".
                    mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                            .setSmallIcon(R.drawable.kalemfornoti)
                            .setTicker(getText(R.string.gunun_super_like).toString() + "\u2764\ufe0f")
                            .setContentTitle(getText(R.string.gunun_super_like).toString() + "\u2764\ufe0f")
                            .setAutoCancel(true)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(data.get("siir").toString().replace("\\n", "\n")))
                            .setDefaults(Notification.DEFAULT_SOUND)
                            .setLights(Color.GRAY, 500, 500)
                            .setContentIntent(pendingIntent)
                            .build();
                    notificationManager.notify(mNotificationIdBildirim, mNotification);
                }

            }

        }

        else if (data.get("begenimiyorummu").toString().equals("114")) {

            // The title appends an escaped character sequence to R.string.tebriklertitle. The body
            // is R.string.tebrikler, a space, and the payload's "isim".
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), Notiler.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle(getText(R.string.tebriklertitle).toString() + "\ud83c\udfc6")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText(getText(R.string.tebrikler).toString()+ " "+data.get("isim").toString())
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim, mNotification);

            }

        }


        else if (data.get("begenimiyorummu").toString().equals("34")) {

            // Same language rule as "27" and "79". The tap opens EditorSecimi, and the poem from
            // "siir" is shown in big-text style under the R.string.editorsecimi title.
            if (bildirimCheck.equals("0")) {
                if (getText(R.string.dil).toString().equals("tr")) {

                    if (data.get("dil").toString().equals("tr")) {
                        Intent intent = new Intent(getApplicationContext(), EditorSecimi.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                        final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                            if (notificationManager != null) {
                                notificationManager.createNotificationChannel(notificationChannel);
                            }
                        }
                        mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                                .setSmallIcon(R.drawable.kalemfornoti)
                                .setTicker(getText(R.string.editorsecimi).toString())
                                .setContentTitle(getText(R.string.editorsecimi).toString())
                                .setAutoCancel(true)
                                .setStyle(new NotificationCompat.BigTextStyle().bigText(data.get("siir").toString().replace("\\n", "\n")))
                                .setDefaults(Notification.DEFAULT_SOUND)
                                .setLights(Color.GRAY, 500, 500)
                                .setContentIntent(pendingIntent)
                                .build();
                        notificationManager.notify(mNotificationIdBildirim, mNotification);
                    }

                } else if (data.get("dil").toString().equals("en")) {
                    // The non-"tr" app path; it posts only for a payload "dil" of "en".
                    Intent intent = new Intent(getApplicationContext(), EditorSecimi.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                    final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                        if (notificationManager != null) {
                            notificationManager.createNotificationChannel(notificationChannel);
                        }
                    }
                    mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                            .setSmallIcon(R.drawable.kalemfornoti)
                            .setTicker(getText(R.string.editorsecimi).toString())
                            .setContentTitle(getText(R.string.editorsecimi).toString())
                            .setAutoCancel(true)
                            .setStyle(new NotificationCompat.BigTextStyle().bigText(data.get("siir").toString().replace("\\n", "\n")))
                            .setDefaults(Notification.DEFAULT_SOUND)
                            .setLights(Color.GRAY, 500, 500)
                            .setContentIntent(pendingIntent)
                            .build();
                    notificationManager.notify(mNotificationIdBildirim, mNotification);
                }

            }

        }

        else if (data.get("begenimiyorummu").toString().equals("88")) {

            // The one branch with no bildirimCheck test: it posts even when the user's switch is
            // not "0". The ticker and title are isim, a space, and R.string.yenisiir, and "siir"
            // is expanded the same way as in "79".
            Intent intent = new Intent(getApplicationContext(), Notiler.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

            final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
            mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                    .setSmallIcon(R.drawable.kalemfornoti)
                    .setTicker(data.get("isim").toString() + " "+getText(R.string.yenisiir).toString())
                    .setContentTitle(data.get("isim").toString() + " "+getText(R.string.yenisiir).toString())
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(data.get("siir").toString().replace("\\n", "\n")))
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setLights(Color.GRAY, 500, 500)
                    .setContentIntent(pendingIntent)
                    .build();
            notificationManager.notify(mNotificationIdBildirim, mNotification);

        }

        else if (data.get("begenimiyorummu").toString().equals("40")) {

            // Gated like the others. It opens MainActivity, and its body is the fixed literal
            // "Admine Mesaj" rather than a string resource, so it does not follow the device
            // language.
            if (bildirimCheck.equals("0")) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_MUTABLE);

                final NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(getApplicationContext().NOTIFICATION_SERVICE);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    NotificationChannel notificationChannel = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);

                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                mNotification = new NotificationCompat.Builder(getApplicationContext(), "channel-01")
                        .setSmallIcon(R.drawable.kalemfornoti)
                        .setTicker("Telriza")
                        .setContentTitle("Telriza")
                        .setAutoCancel(true)
                        .setDefaults(Notification.DEFAULT_SOUND)
                        .setContentText("Admine Mesaj")
                        .setLights(Color.GRAY, 500, 500)
                        .setContentIntent(pendingIntent)
                        .build();
                notificationManager.notify(mNotificationIdBildirim, mNotification);

            }

        }

    }



}
