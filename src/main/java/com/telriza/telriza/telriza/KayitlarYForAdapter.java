/*
 * Turns each KayitlarDataY into a ListView row. getView inflates a new layout on every call,
 * choosing it from the wallpaper and videoCheck codes, then sets texts, images, fonts, colours and
 * visibility from string codes matched by exact value, so many unmatched codes leave the layout's
 * default. Row children do no work; their taps go to the list's item click listener, many through
 * one static click clock that all instances share. A video row is stopped from outside by marking
 * its position in durdurulanlar, which a Handler loop begun when the video is prepared keeps
 * polling. Ad slots become banner rows, disabled through isEnabled.
 */
package com.telriza.telriza.telriza;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.SystemClock;
import android.text.SpannableString;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import cn.nekocode.badge.BadgeDrawable;

import com.flyco.labelview.LabelView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;

/**
 * ListView adapter for the recordings feed. Each row comes from one of three layouts, chosen by
 * the item's wallpaper and video fields. Almost every tappable child forwards its tap to the
 * ListView's item click listener as performItemClick(child, position, id). The listener therefore
 * receives the tapped child view rather than the row, and has to tell controls apart by that view.
 * The id argument is 0 for taps and 1 for long presses. The parent passed to getView must be a
 * ListView, or the casts in the listeners throw ClassCastException.
 * <p>
 * The rows are KayitlarDataY, shown by MainActivity, Favoriler, GunlukPopular, KisiProfilPopular
 * and ProfilPopular (and, through DiscoverNewForAdapter, DiscoverNewSonrasi). Wallpaper "6" rows
 * are the screens' ad slots.
 */
public class KayitlarYForAdapter extends BaseAdapter {
    /**
     * Used for inflation, string, colour and theme lookups, SharedPreferences, font assets and
     * Picasso. The finishing test in the video poll only applies when this is an Activity; any
     * other Context never passes it.
     */
    private Context context;
    private ImageView begeni,yorum;
    public ArrayList<KayitlarDataY> data,orig;
    private ProgressBar pg;
    private ProgressBar dinlepg;
    private View rowView;
    private Typeface custom_font_A;
    /**
     * The row being bound, replaced at the start of each getView. The listeners created below
     * capture only position and parent, never this field, so a later getView overwriting it does
     * not change which row a tap reports.
     */
    KayitlarDataY temp_data;
    static public String ikikeredinleme = "0";
    /**
     * Throttle clock in SystemClock.elapsedRealtime milliseconds. Being static, it spans every
     * row, every adapter instance and every screen using this class, so a tap on one list can
     * swallow a tap on another within the window. Every throttled listener writes it on each tap,
     * whether the tap was relayed or dropped.
     */
    public static long lastClickTime = 0;
    /**
     * Positions last bound in the "durdur" state or whose video ended, read by the playback poll
     * started in onVideoPrepared.
     */
    private final HashSet<Integer> durdurulanlar = new HashSet<>();

    /**
     * Keeps the caller's list by reference, so getCount, getItem and satir follow the caller's
     * later edits once notifyDataSetChanged is called. The list must not be null, since getCount
     * reads it straight away.
     */
    KayitlarYForAdapter(Context context, ArrayList<KayitlarDataY> data){
        this.context = context;
        this.data = data;


    }

    @Override
    public int getCount() {
        // A null list throws NullPointerException here. An empty list gives an empty ListView, and
        // getView is then never called.
        return data.size();
    }


    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an id moves when rows are inserted or removed, and
        // hasStableIds keeps BaseAdapter's default of false. The relayed taps pass 0 or 1 instead
        // of this value.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // convertView is read here, but every branch below replaces rowView with a fresh
        // inflation, so no row is reused. Each bind therefore starts from the layout XML, and a
        // branch that sets nothing for an unknown code shows the XML state rather than what a
        // previous row left behind.
        rowView = convertView;
        // Every row read in getView and isEnabled goes through satir, so a subclass overriding it
        // changes both together, while getCount and getItem still read data directly. The two
        // sources must then agree in size, or getView can be asked for a position that satir
        // cannot serve.
        temp_data = satir(position);
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);



        // Wallpaper "6" marks the empty ad slots the screens put between entries (none when their
        // reklamkontrol is "1"). They carry no feed content, so they get a banner row with no
        // controls, and isEnabled keeps the list from reporting taps on them.
        if(temp_data.getWallpaper().equals("6")){
            // The ad slot returns early, so none of the shared tail at the end of getView (type,
            // repoem, super-like and star views) runs for it, and the banner layout needs none of
            // those ids.
            rowView = inflater.inflate(R.layout.kayitlar_reklam, null);
            AdView adView = rowView.findViewById(R.id.adView);
            // A new AdRequest goes out every time the slot is bound, including each time it
            // scrolls back into view, because the row and its AdView are inflated anew on every
            // call.
            adView.loadAd(new AdRequest.Builder().build());
            return rowView;
        }

        // Layout choice, traced. With wallpaper "0" and videoCheck "0" the row uses kayitlar_best,
        // a text poem. With wallpaper "0" and any other videoCheck it uses kayitlar_p_v, where
        // videoCheck later names the video file. Any wallpaper other than "0" (and "6", handled
        // above) uses kayitlar_p_v_w. Example: wallpaper "2" with videoCheck "0" still takes the
        // wallpaper layout.
        if(temp_data.getWallpaper().equals("0")){
            if(temp_data.getVideoCheck().equals("0")){
                // Inflating with a null parent means the root's XML layout params are not applied
                // through the ListView; the list gives the row its own default params when it is
                // added.
                rowView = inflater.inflate(R.layout.kayitlar_best, null);
            }else{
                rowView = inflater.inflate(R.layout.kayitlar_p_v, null);
            }

        }else{
            rowView =inflater.inflate(R.layout.kayitlar_p_v_w,null);


        }

        // This second test on the same codes binds the layout inflated above. Both chains must
        // stay in step, or findViewById returns null for ids the inflated layout lacks and the
        // first call on such a view throws NullPointerException.
        if (temp_data.getWallpaper().equals("0")) {
            if(temp_data.getVideoCheck().equals("0")){
                // Text-poem row. Every id looked up here must exist in kayitlar_best, because none
                // of the lookups is checked for null.
                final TextView name = rowView.findViewById(R.id.person_name_alt);
                final TextView poem = rowView.findViewById(R.id.textOynat);
                final TextView reading = rowView.findViewById(R.id.textView);
                final TextView yorum = rowView.findViewById(R.id.textView8);
                final TextView like = rowView.findViewById(R.id.textView12);
                final TextView title = rowView.findViewById(R.id.textView13);
                final TextView time = rowView.findViewById(R.id.textView50);
                final ImageView typemini = rowView.findViewById(R.id.imageView14);
                final ImageView threepoint = rowView.findViewById(R.id.imageView40);
                final ImageView likeimageview = rowView.findViewById(R.id.imageView12);
                final ImageView favoriteimage = rowView.findViewById(R.id.imageView69);
                final ImageView shareimage = rowView.findViewById(R.id.imageViewShare);
                final ImageView premium = rowView.findViewById(R.id.imageView109);
                final TextView followtext = rowView.findViewById(R.id.takipet);
                // Share taps are relayed at once, without the shared throttle, so two quick taps
                // reach the listener twice.
                shareimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView) parent).performItemClick(v,position,0);
                    }
                });
                // The listen controls: the button text, the play count, its icon and the loading
                // spinner. They are all hidden further down when the entry has no recording path.
                final TextView dinle = rowView.findViewById(R.id.textSes);
                final TextView dinletime = rowView.findViewById(R.id.textView119);
                final ImageView dinledrawable = rowView.findViewById(R.id.imageView123);
                // Stored in a field rather than a local, and overwritten by each text row bound;
                // the code below only uses it within this same bind.
                dinlepg = rowView.findViewById(R.id.progressBarDinle);
                // Listen tap, throttled at 1000 ms. With the izinvarmi preference not "1", each
                // tap that passes the throttle is relayed and the button stays visible. With "1",
                // the tap is relayed and the button hidden, except that when
                // MainActivity.ikikeredinleme is "1" a tap on a button still showing the dinle
                // text is ignored, so only a button showing another text, such as durdurr, is
                // relayed then.
                dinle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Taps closer than 1000 ms to the last recorded tap are dropped, and the
                        // clock moves to the dropped tap. Example: taps at 0, 700 and 1500 ms
                        // relay only the first, since 1500 − 700 = 800 is still under the window.
                        // A pause of a full second is needed before the next relay.
                        if(SystemClock.elapsedRealtime() - lastClickTime < 1000){
                            lastClickTime = SystemClock.elapsedRealtime();
                        }else{
                            // Read on every tap, so a change to the preference takes effect on the
                            // next tap without rebinding the row. A missing key counts as "0" and
                            // takes the plain relay branch.
                            SharedPreferences izinvarmi = context.getSharedPreferences("izinvarmi",Context.MODE_PRIVATE);
                            String test = izinvarmi.getString("izinvarmi" , "0");

                            if(test.equals("1")){
                                if(MainActivity.ikikeredinleme.equals("1")){
                                    // Compares against the same string resource the binding below
                                    // writes for every state except "yuklendi", so the test holds
                                    // as long as both use R.string.dinle.
                                    if(!dinle.getText().toString().equals(context.getText(R.string.dinle).toString())){
                                        ((ListView)parent).performItemClick(v,position,0);
                                        // Hiding the button right after the relay keeps further
                                        // taps off it until getView binds the row again and sets
                                        // its visibility from dinliyorMu.
                                        v.setVisibility(View.INVISIBLE);
                                    }
                                }else{
                                    ((ListView)parent).performItemClick(v,position,0);
                                    v.setVisibility(View.INVISIBLE);
                                }
                            }else{
                                ((ListView)parent).performItemClick(v,position,0);
                            }
                        }


                        // Written after both branches, so a relayed tap also restarts the 1000 ms
                        // window.
                        lastClickTime = SystemClock.elapsedRealtime();

                    }
                });
                // Favourite, badge, menu, heart and name taps are relayed unthrottled. The item
                // click listener receives the tapped view itself and has to tell these controls
                // apart by it.
                favoriteimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView)parent).performItemClick(v,position,0);
                    }
                });
                typemini.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView)parent).performItemClick(v,position,0);
                    }
                });
                threepoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView)parent).performItemClick(v,position,0);
                    }
                });
                likeimageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView)parent).performItemClick(v,position,0);
                    }
                });
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView)parent).performItemClick(v,position,0);
                    }
                });

                // Follow taps share the 1000 ms throttle, so a quick double tap on the follow text
                // is relayed once.
                followtext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(SystemClock.elapsedRealtime() - lastClickTime < 1000){
                            lastClickTime = SystemClock.elapsedRealtime();
                        }else{
                            ((ListView)parent).performItemClick(v,position,0);
                        }

                        lastClickTime = SystemClock.elapsedRealtime();

                    }
                });
                // Title taps are throttled the same way. A title tap within a second of a follow
                // or poem tap on any row is dropped, because all of them write the one static
                // clock.
                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(SystemClock.elapsedRealtime() - lastClickTime < 1000){
                            lastClickTime = SystemClock.elapsedRealtime();
                        }else{
                            ((ListView)parent).performItemClick(v,position,0);
                        }

                        lastClickTime = SystemClock.elapsedRealtime();


                    }
                });
                // The profile picture is drawn clipped to a circle by ImageViewRounded. The
                // layout's view with this id must be of that class, or the assignment throws
                // ClassCastException.
                final ImageViewRounded profilimage = rowView.findViewById(R.id.imageView);
                final ImageView poem_image = rowView.findViewById(R.id.imageView4);
                profilimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView) parent).performItemClick(v,position,0);
                    }
                });
                poem_image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView) parent).performItemClick(v, position, 0);
                    }
                });
                // Returning true consumes the long press, so no ordinary click follows it. The
                // item click listener sees the same poem image view with id 1 instead of 0.
                poem_image.setOnLongClickListener(new View.OnLongClickListener() {


                    @Override
                    public boolean onLongClick(View v) {
                        ((ListView) parent).performItemClick(v,position,1);
                        return  true;


                    }
                });
                // Poem taps are throttled like the title; a long press on the same view goes
                // through unthrottled below.
                poem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(SystemClock.elapsedRealtime() - lastClickTime < 1000){
                            lastClickTime = SystemClock.elapsedRealtime();
                        }else{
                            ((ListView) parent).performItemClick(v, position, 0);
                        }

                        lastClickTime = SystemClock.elapsedRealtime();

                    }
                });
                poem.setOnLongClickListener(new View.OnLongClickListener() {


                    @Override
                    public boolean onLongClick(View v) {
                        ((ListView) parent).performItemClick(v, position, 1);
                        return  true;



                    }
                });
                like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView) parent).performItemClick(v,position,0);
                    }
                });
                yorum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView) parent).performItemClick(v,position,0);
                    }
                });
                final TextView mTextViewUserLabel = rowView.findViewById(R.id.mTextViewUserLabel);
                // A labeluserid of "0" hides the tag with GONE, so the tag takes no space. Any
                // other value shows "@" followed by labeluser, e.g. labeluser "deniz" gives
                // "@deniz".
                if(temp_data.getLabeluserid().equals("0")){//uye etiketlenmemiş
                    mTextViewUserLabel.setVisibility(View.GONE);
                }else{
                    mTextViewUserLabel.setVisibility(View.VISIBLE);
                    mTextViewUserLabel.setText("@"+temp_data.getLabeluser());
                }
                mTextViewUserLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView) parent).performItemClick(v,position,0);
                    }
                });

                // INVISIBLE rather than GONE keeps the premium mark's space, so the rest of the
                // header does not shift between premium and other rows.
                if(temp_data.getPremium().equals("0")){
                    premium.setVisibility(View.INVISIBLE);
                }else{
                    premium.setVisibility(View.VISIBLE);
                }


                // Follow text, traced. "0" shows takipe and "1" shows istekg. A value equal to the
                // current locale's gunlukpopular or favori text is shown as that text, and "Admin"
                // is shown as it stands. Anything else, including an empty string, shows siz. The
                // two string-resource matches only hold when the stored value was written in the
                // same language as the device now uses.
                if(temp_data.getTakipdurum().equals("0")){
                    followtext.setText(context.getText(R.string.takipe).toString());
                }else if(temp_data.getTakipdurum().equals("1")){
                    followtext.setText(context.getText(R.string.istekg).toString());
                }else if(temp_data.getTakipdurum().equals(context.getText(R.string.gunlukpopular).toString())){
                    followtext.setText(context.getText(R.string.gunlukpopular).toString());
                }else if(temp_data.getTakipdurum().equals(context.getText(R.string.favori).toString())){
                    followtext.setText(context.getText(R.string.favori).toString());
                }else if(temp_data.getTakipdurum().equals("Admin")){
                    followtext.setText("Admin");
                }else{
                    followtext.setText(context.getText(R.string.siz).toString());
                }


                // Any non-empty recording path shows the listen controls; an empty string hides
                // all four with GONE. A null path throws NullPointerException on this call.
                if(!temp_data.getKayitYolu().equals("")){//kayıt varsa
                    dinledrawable.setVisibility(View.VISIBLE);
                    dinletime.setVisibility(View.VISIBLE);
                    // The listen count is shown exactly as stored, with no unit or formatting.
                    dinletime.setText(temp_data.getDinleme());
                    // Only "yuklendi" puts the durdurr text on the button. Every other value
                    // ("kendiligindendurdu", "durduruldu" and any unknown one) shows the dinle
                    // text, which is the text the listen listener's ikikeredinleme test compares
                    // against.
                    if(temp_data.getDinliyorMu().equals("yukleniyor")){
                        dinle.setVisibility(View.INVISIBLE);
                        dinlepg.setVisibility(View.VISIBLE);
                        //kayıt çalıyor ise progressbar göster ve dinle kaybol
                    }else if(temp_data.getDinliyorMu().equals("yuklendi")){
                        dinlepg.setVisibility(View.INVISIBLE);
                        dinle.setVisibility(View.VISIBLE);
                        dinle.setText(context.getText(R.string.durdurr).toString());
                    }else if(temp_data.getDinliyorMu().equals("kendiligindendurdu")) {
                        dinlepg.setVisibility(View.INVISIBLE);
                        dinle.setVisibility(View.VISIBLE);
                        dinle.setText(context.getText(R.string.dinle).toString());
                        //aktif olsun ve dinle yazsın

                    }else if(temp_data.getDinliyorMu().equals("durduruldu")){
                        dinlepg.setVisibility(View.INVISIBLE);
                        dinle.setVisibility(View.VISIBLE);
                        dinle.setText(context.getText(R.string.dinle).toString());
                    }else{
                        dinlepg.setVisibility(View.INVISIBLE);
                        dinle.setVisibility(View.VISIBLE);
                        dinle.setText(context.getText(R.string.dinle).toString());
                    }
                }else{//kayıt yoksa hiç gözükmesin.
                    dinle.setVisibility(View.GONE);
                    dinletime.setVisibility(View.GONE);
                    dinlepg.setVisibility(View.GONE);
                    dinledrawable.setVisibility(View.GONE);
                }



                // Two gift slots: the first takes every known gift but one, and the second takes
                // only the frame gift.
                ImageView hediyeGonderildi1 = rowView.findViewById(R.id.imageView73);
                ImageView hediyeGonderildi2 = rowView.findViewById(R.id.imageView74);

                // A hediyeaktifmi of "0" hides both gift images whatever the id. Otherwise the id
                // picks a small drawable; the id on the cerceve line goes to the second image view
                // and every other listed id to the first. An id not listed leaves both views as
                // the layout sets them.
                if(temp_data.getHediyeaktifmi().equals("0")){//hediye atılmamıs
                    hediyeGonderildi1.setVisibility(View.INVISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);

                }else if(temp_data.getHediyeid().equals("9842993")){//gul
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.gulkucuk);
                }else if(temp_data.getHediyeid().equals("7639224")){//papatya
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.papatyakucuk);
                }else if(temp_data.getHediyeid().equals("9922765")){//yonca
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.yoncakucuk);
                }else if(temp_data.getHediyeid().equals("6622983")){//cerceve
                    hediyeGonderildi2.setVisibility(View.VISIBLE);
                    hediyeGonderildi1.setVisibility(View.INVISIBLE);
                    hediyeGonderildi2.setImageResource(R.drawable.cercevekucuk);
                }else if(temp_data.getHediyeid().equals("7676452")){//kalp
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.kalpkucuk);

                }else if(temp_data.getHediyeid().equals("4346323")){//kupa
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.kupakucuk);
                }else if(temp_data.getHediyeid().equals("3437754")){//turkayapbayrak
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.turkbayragikucuk);
                }else if(temp_data.getHediyeid().equals("8371662")){//caysicak
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.caykucuk);
                }else if(temp_data.getHediyeid().equals("7199264")){//kahvesicak
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.kahvekucuk);
                }else if(temp_data.getHediyeid().equals("6619288")){//nzar
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.nazarkucuk);
                }else if(temp_data.getHediyeid().equals("2214452")){//yzk
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.yuzukkucuk);
                }else if(temp_data.getHediyeid().equals("5546621")){//elmas
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.elmaskucuk);
                }else if(temp_data.getHediyeid().equals("366125")){//caybahares
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.cayvapurkucuk);
                }else if(temp_data.getHediyeid().equals("2114553")){//noelbaba
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.noelkucuk);
                }






                // An onecikma of "0" hides the corner label with INVISIBLE; any other value shows
                // it, and its text comes from the layout.
                LabelView labelView = rowView.findViewById(R.id.labell);
                if(temp_data.getOnecikma().equals("0")){//öne çıkma yapılmamışsa
                    labelView.setVisibility(View.INVISIBLE);
                }else{
                    labelView.setVisibility(View.VISIBLE);
                }
                // Each font code sets typeface and size together, in sp, since setTextSize(float)
                // takes scaled pixels. Codes "0" to "2" give 16 for the title and 14 for the poem,
                // "3" enlarges them to 20 and 18, "4" shrinks them to 10 and 8, and "5" to "8"
                // keep 16 and 14. A code outside "0" to "8" leaves the XML typeface and size.
                if(temp_data.getFont().equals("0")){
                    title.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    poem.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                    title.setTextSize(16);
                    poem.setTextSize(14);
                }else if(temp_data.getFont().equals("1")){
                    // Passing null with a style derives the bold face from the default typeface,
                    // so any font family set in the layout is replaced.
                    title.setTypeface(null,Typeface.BOLD);
                    poem.setTypeface(null,Typeface.BOLD);
                    title.setTextSize(16);
                    poem.setTextSize(14);
                }else if(temp_data.getFont().equals("2")){
                    title.setTypeface(null,Typeface.ITALIC);
                    poem.setTypeface(null,Typeface.ITALIC);
                    title.setTextSize(16);
                    poem.setTextSize(14);
                }else if(temp_data.getFont().equals("3")){//ataturk
                    // The font file is loaded from assets again on every bind of a row with this
                    // code; nothing caches the Typeface between rows.
                    custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/ataturk.ttf");
                    poem.setTypeface(custom_font_A);
                    poem.setTextSize(18);
                    title.setTypeface(custom_font_A);
                    title.setTextSize(20);
                }else if(temp_data.getFont().equals("4")){
                    custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/typewriter.otf");
                    poem.setTypeface(custom_font_A);
                    poem.setTextSize(8);
                    title.setTypeface(custom_font_A);
                    title.setTextSize(10);
                }else if(temp_data.getFont().equals("5")){
                    custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/heart.ttf");
                    poem.setTypeface(custom_font_A);
                    poem.setTextSize(14);
                    title.setTypeface(custom_font_A);
                    title.setTextSize(16);
                }else if(temp_data.getFont().equals("6")){//askeri
                    custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/askeri.ttf");
                    poem.setTypeface(custom_font_A);
                    poem.setTextSize(14);
                    title.setTypeface(custom_font_A);
                    title.setTextSize(16);
                }else if(temp_data.getFont().equals("7")){//eski
                    custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/eskitme.ttf");
                    poem.setTypeface(custom_font_A);
                    poem.setTextSize(14);
                    title.setTypeface(custom_font_A);
                    title.setTextSize(16);
                }else if(temp_data.getFont().equals("8")){
                    custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/petityeni.ttf");
                    poem.setTypeface(custom_font_A);
                    poem.setTextSize(14);
                    title.setTypeface(custom_font_A);
                    title.setTextSize(16);
                }




                // Colour code "0" reads the title and poem colours from the theme attributes
                // mainPoemTitle and mainPoemColor, so they follow a theme switch. Codes "1" to "7"
                // use fixed colours, and any other code keeps the XML colour. The value taken is
                // TypedValue.data, which holds the colour when the attribute resolves to a plain
                // colour.
                if(temp_data.getRenk().equals("0")){
                    TypedValue typedValue_title = new TypedValue();
                    Resources.Theme theme_title = context.getTheme();
                    theme_title.resolveAttribute(R.attr.mainPoemTitle, typedValue_title, true);
                    @ColorInt int color_title = typedValue_title.data;
                    title.setTextColor(color_title);
                    TypedValue typedValue_poem = new TypedValue();
                    Resources.Theme theme_poem = context.getTheme();
                    theme_poem.resolveAttribute(R.attr.mainPoemColor, typedValue_poem, true);
                    @ColorInt int color_poem = typedValue_poem.data;
                    poem.setTextColor(color_poem);
                }else if(temp_data.getRenk().equals("1")){
                    title.setTextColor(Color.parseColor("#539dc7"));
                    poem.setTextColor(Color.parseColor("#539dc7"));
                }else if(temp_data.getRenk().equals("2")){
                    title.setTextColor(Color.parseColor("#cc0000"));
                    poem.setTextColor(Color.parseColor("#cc0000"));
                }else if(temp_data.getRenk().equals("3")){
                    title.setTextColor(Color.parseColor("#e5acb6"));
                    poem.setTextColor(Color.parseColor("#e5acb6"));
                }else if(temp_data.getRenk().equals("4")){
                    title.setTextColor(Color.parseColor("#008000"));
                    poem.setTextColor(Color.parseColor("#008000"));
                }else if(temp_data.getRenk().equals("5")){
                    title.setTextColor(Color.parseColor("#87cefa"));
                    poem.setTextColor(Color.parseColor("#87cefa"));
                }else if(temp_data.getRenk().equals("6")){
                    title.setTextColor(Color.parseColor("#800080"));
                    poem.setTextColor(Color.parseColor("#800080"));
                }else if(temp_data.getRenk().equals("7")){
                    title.setTextColor(Color.parseColor("#FFA500"));
                    poem.setTextColor(Color.parseColor("#FFA500"));
                }



                // Only "0" shows the empty heart; any other value, even an empty string, shows the
                // filled one. The star below follows the same rule with favori.
                if(temp_data.getBegendimMi().equals("0")){//begenilmemiş
                    likeimageview.setImageResource(R.drawable.heart_48dp);
                }else{//begenilmiş
                    likeimageview.setImageResource(R.drawable.heart_fill_48dp);
                }
                if(temp_data.getFavori().equals("0")){//favori degil
                    favoriteimage.setImageResource(R.drawable.ic_star_border_white_48dp);
                }else{//favori
                    favoriteimage.setImageResource(R.drawable.ic_star_white_48dp);
                }
                // A siirYolu of "1" shows a poem picture whose folder and file name are both
                // hangisiir; hangisiir "57" loads 57/57.jpg under the photos path. Any other value
                // collapses the picture with GONE.
                if(temp_data.getSiirYolu().equals("1")){
                    poem_image.setVisibility(View.VISIBLE);
                    // Both Picasso callbacks are empty, so a failed load leaves the picture blank;
                    // no placeholder is set for this request.
                    Picasso.with(context).load("https://www.poemserver.example/telriza/telrizaPhotos/"+temp_data.getHangisiir()+"/"+temp_data.getHangisiir()+".jpg").into(poem_image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

                }else{
                    poem_image.setVisibility(View.GONE);
                }
                //**labels

                TextView mTextViewFirstLabel = rowView.findViewById(R.id.mTextViewFirstLabel);
                // The three tag slots are filled in order, each shown as a badge with a "#" prefix
                // in the primary colour.
                TextView mTextViewSecondLabel = rowView.findViewById(R.id.mTextViewSecondLabel);
                TextView mTextViewThirdLabel = rowView.findViewById(R.id.mTextViewThirdLabel);
                int textColor = ContextCompat.getColor(context, R.color.colorPrimary);
                // An empty first tag hides all three slots, even when the second or third tag
                // holds text. With a first tag, the second and third are shown only when
                // non-empty; an empty one keeps the layout's visibility. Example: tags "aşk", ""
                // and "doğa" show "#aşk" and "#doğa" in the first and third slots.
                if(temp_data.getFirstLabel().equals("")){//boşsa
                    mTextViewFirstLabel.setVisibility(View.INVISIBLE);
                    mTextViewSecondLabel.setVisibility(View.INVISIBLE);
                    mTextViewThirdLabel.setVisibility(View.INVISIBLE);
                }else{
                    BadgeDrawable drawable1 = new BadgeDrawable.Builder()
                            .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                            .badgeColor(textColor)
                            .text1("#"+temp_data.getFirstLabel())
                            .build();
                    // The badge's spannable is copied into a SpannableString before being set on
                    // the TextView.
                    SpannableString mSpannableString1 = new SpannableString(drawable1.toSpannable());
                    mTextViewFirstLabel.setVisibility(View.VISIBLE);
                    mTextViewFirstLabel.setText(mSpannableString1);
                    if(!temp_data.getSecondLabel().equals("")){
                        BadgeDrawable drawable2 = new BadgeDrawable.Builder()
                                .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                                .badgeColor(textColor)
                                .text1("#"+temp_data.getSecondLabel())
                                .build();
                        SpannableString mSpannableString2 = new SpannableString(drawable2.toSpannable());
                        mTextViewSecondLabel.setVisibility(View.VISIBLE);
                        mTextViewSecondLabel.setText(mSpannableString2);
                    }
                    if(!temp_data.getThirdLabel().equals("")){
                        BadgeDrawable drawable3 = new BadgeDrawable.Builder()
                                .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                                .badgeColor(textColor)
                                .text1("#"+temp_data.getThirdLabel())
                                .build();
                        SpannableString mSpannableString3 = new SpannableString(drawable3.toSpannable());
                        mTextViewThirdLabel.setVisibility(View.VISIBLE);
                        mTextViewThirdLabel.setText(mSpannableString3);
                    }
                }


                //****label
                reading.setText(" "+temp_data.getOkuma());
                // Count and word are joined with one space, e.g. yorum "12" gives "12 " plus the
                // comment string; the like count below is built the same way.
                yorum.setText(temp_data.getYorum()+" "+context.getText(R.string.comment).toString());
                like.setText(temp_data.getKalp()+" "+context.getText(R.string.like).toString());



                // Profile thumbnail, with the file named kisifoto followed by "thum.jpg" inside a
                // folder named kisifoto. It is resized to 144 × 144 pixels, with the placeholder
                // shown meanwhile. NO_CACHE makes Picasso skip the disk cache and fetch over the
                // network; the memory cache policy is left at its default.
                Picasso.with(context).load("https://www.poemserver.example/telriza/telrizaProfilPhotos/"+temp_data.getkisifoto()+"/"+temp_data.getkisifoto()+"thum.jpg").placeholder(R.drawable.emptyforlist).resize(144,144).networkPolicy(NetworkPolicy.NO_CACHE).
                        into(profilimage, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {

                            }
                        });

                name.setText(temp_data.getKisiisim());

                // Title alignment: "sol" aligns left and "orta" centres, while any other value,
                // including an empty one, aligns right. The poem text below follows the same rule
                // with siirgravity.
                if(temp_data.getBaslikgravity().equals("sol")){
                    title.setGravity(Gravity.LEFT);
                }else if(temp_data.getBaslikgravity().equals("orta")){
                    title.setGravity(Gravity.CENTER);
                }else {
                    title.setGravity(Gravity.RIGHT);
                }
                title.setText(temp_data.getBaslik());
                if(temp_data.getSiirgravity().equals("sol")){
                    poem.setGravity(Gravity.LEFT);
                }else if(temp_data.getSiirgravity().equals("orta")){
                    poem.setGravity(Gravity.CENTER);
                }else{
                    poem.setGravity(Gravity.RIGHT);
                }

                // Previews are cut at 200 chars. A 250-char poem shows its first 200 chars plus
                // "..." (203 in all), and a poem of exactly 200 chars is shown whole. The length
                // counts UTF-16 chars.
                if(temp_data.getSiir().length()>200){
                    poem.setText(temp_data.getSiir().substring(0, 200) + "...");
                }else{
                    poem.setText(temp_data.getSiir());
                }


                // saat must use the yyyy-MM-dd HH:mm:ss pattern. It and the current time are both
                // read through that pattern in the device's default zone, so the difference does
                // not depend on which zone that is.
                String oldTime = temp_data.getSaat();
                String currentTime = getCurrentTimeYeni();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date1 = dateFormat.parse(oldTime);
                    Date date2 = dateFormat.parse(currentTime);
                    DateTime dt1 = new DateTime(date1);
                    DateTime dt2 = new DateTime(date2);
                    // daysBetween counts whole days. A post 3 h 20 min old gives 0 days and then 3
                    // hours, shown as "3 " plus saatonce. One 45 min old gives 0 hours and then 45
                    // minutes. One 30 s old gives 0 for both and the saniyeleronce text. Anything
                    // a full day old or older shows saat as stored. The % 24 and % 60 leave the
                    // counts as they are in the branches reached, since the earlier tests already
                    // ruled out longer spans.
                    if (Days.daysBetween(dt1, dt2).getDays() > 0) {
                        time.setVisibility(View.VISIBLE);
                        time.setText(temp_data.getSaat());
                    } else if (Hours.hoursBetween(dt1, dt2).getHours() % 24 > 0) {
                        time.setVisibility(View.VISIBLE);
                        time.setText((Hours.hoursBetween(dt1, dt2).getHours() % 24) + " " + context.getText(R.string.saatonce).toString());
                    } else if (Minutes.minutesBetween(dt1, dt2).getMinutes() % 60 > 0) {
                        time.setVisibility(View.VISIBLE);
                        time.setText((Minutes.minutesBetween(dt1, dt2).getMinutes() % 60) + " " + context.getText(R.string.dakikaonce).toString());
                    } else {
                        time.setVisibility(View.VISIBLE);
                        time.setText(context.getText(R.string.saniyeleronce).toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(time.getText().toString().equals("13:00")){
                    time.setVisibility(View.INVISIBLE);
                }





                // Badge codes pick the small badge drawable shown next to the name; any code not
                // listed leaves the layout's drawable in place.
                if(temp_data.getTuy().equals("0")){//normal
                    typemini.setImageResource(R.drawable.sairadayi);
                }else if(temp_data.getTuy().equals("1")){//mavi
                    typemini.setImageResource(R.drawable.sairlogo);
                }else if(temp_data.getTuy().equals("2")){//bronz
                    typemini.setImageResource(R.drawable.bronzsair);
                }else if(temp_data.getTuy().equals("3")){//gümüs
                    typemini.setImageResource(R.drawable.gumussair);
                }else if(temp_data.getTuy().equals("4")){//altın
                    typemini.setImageResource(R.drawable.altinsair);
                }else if(temp_data.getTuy().equals("18776432")){//kristal
                    typemini.setImageResource(R.drawable.kristaltuymini);
                }else if(temp_data.getTuy().equals("345236")){//altın elmas
                    typemini.setImageResource(R.drawable.altinelmasmini);
                }else if(temp_data.getTuy().equals("6463345")){//telriza
                    typemini.setImageResource(R.drawable.poemiamini);
                }else if(temp_data.getTuy().equals("3453215")){//granit
                    typemini.setImageResource(R.drawable.granitmini);
                }else if(temp_data.getTuy().equals("3345221")){//yağlı
                    typemini.setImageResource(R.drawable.yaglimini);
                }else if(temp_data.getTuy().equals("5563321")){//koyucicek
                    typemini.setImageResource(R.drawable.koyucicekmini);
                }else if(temp_data.getTuy().equals("2233441")){//tas
                    typemini.setImageResource(R.drawable.tasmini);
                }else if(temp_data.getTuy().equals("6655441")){//ahsap
                    typemini.setImageResource(R.drawable.ahsapmini);
                }else if(temp_data.getTuy().equals("1412234")){//morcicek
                    typemini.setImageResource(R.drawable.morciceklermini);
                }else if(temp_data.getTuy().equals("1554433")){//gecemavisi
                    typemini.setImageResource(R.drawable.gecemavisimini);
                }


            }else{//video ise
                // Video row. Its header, counters, tags, gift and badge handling repeat the
                // text-row code above with the same codes and outcomes, so a change to one copy
                // needs the same change here and in the wallpaper branch.
                final TextView name = rowView.findViewById(R.id.person_name_alt);
                final TextView poem = rowView.findViewById(R.id.textOynat);
                final TextView reading = rowView.findViewById(R.id.textView);
                final TextView yorum = rowView.findViewById(R.id.textView8);
                final TextView like = rowView.findViewById(R.id.textView12);
                final TextView title = rowView.findViewById(R.id.textView13);
                final TextView time = rowView.findViewById(R.id.textView50);
                final ImageView typemini = rowView.findViewById(R.id.imageView14);
                final ImageView threepoint = rowView.findViewById(R.id.imageView40);
                final ImageView likeimageview = rowView.findViewById(R.id.imageView12);
                final ImageView favoriteimage = rowView.findViewById(R.id.imageView69);
                final ImageView shareimage = rowView.findViewById(R.id.imageViewShare);
                final ImageView premium = rowView.findViewById(R.id.imageView109);
                final TextView followtext = rowView.findViewById(R.id.takipet);
                // The thumbnail image covers the video surface until playback is ready; the play
                // and stop buttons, the surface and its spinner sit over the same area.
                final ImageView videoBackImageview = rowView.findViewById(R.id.imageViewVideoBack);
                final ImageView playVideo = rowView.findViewById(R.id.playvideo);
                final ImageView stopVideo = rowView.findViewById(R.id.stopvideo);
                final TextureVideoView videoView = rowView.findViewById(R.id.videoView);
                final ProgressBar progressvideo = rowView.findViewById(R.id.progressVideo);

                // Video state string. "0" shows the play button over the thumbnail. "izleniyor"
                // loads and plays the video. "durdur" marks the row stopped and shows the
                // thumbnail. Any other value leaves the layout defaults.
                if(temp_data.getVideoizleniyorMu().equals("0")){//video başlamamış
                    playVideo.setVisibility(View.VISIBLE);
                    stopVideo.setVisibility(View.GONE);
                    videoBackImageview.setVisibility(View.VISIBLE);
                    // Thumbnail folder and file name are both hangisiir, as for the poem picture,
                    // but under the video thumbnails path.
                    Picasso.with(context).load("https://www.poemserver.example/telriza/telrizaVideosThumb/"+temp_data.getHangisiir()+"/"+temp_data.getHangisiir()+".jpg").into(videoBackImageview, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
                }else if(temp_data.getVideoizleniyorMu().equals("izleniyor")){
                    // The play button is hidden while the video loads, and the stop button only
                    // appears once onVideoPrepared runs.
                    playVideo.setVisibility(View.GONE);
                    videoBackImageview.setVisibility(View.VISIBLE);
                    Picasso.with(context).load("https://www.poemserver.example/telriza/telrizaVideosThumb/"+temp_data.getHangisiir()+"/"+temp_data.getHangisiir()+".jpg").into(videoBackImageview, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
                    // The spinner stays up until onVideoPrepared hides it. If preparation never
                    // completes, it stays visible until the row is bound again.
                    progressvideo.setVisibility(View.VISIBLE);


                    // The player is set up only when the view exists and is not already playing.
                    // The data source is videoCheck with an .m4a ending, so in this layout
                    // videoCheck doubles as the video's file name, while "0" means no video at
                    // all.
                    if (videoView != null && !videoView.isPlaying()) {
                        videoView.setScaleType(TextureVideoView.ScaleType.CENTER_CROP);
                        videoView.setDataSource("https://www.poemserver.example/telriza/TelrizaVideos/" + temp_data.getVideoCheck() + ".m4a");
                        videoView.setVisibility(View.VISIBLE);
                        videoView.setListener(new TextureVideoView.MediaPlayerListener() {
                            @Override
                            public void onVideoPrepared() {
                                // Until this runs, the thumbnail and spinner cover the row. Here
                                // they are removed and the stop button shown just before play()
                                // starts the video.
                                stopVideo.setVisibility(View.VISIBLE);
                                videoBackImageview.setImageDrawable(null);
                                videoBackImageview.setVisibility(View.INVISIBLE);
                                progressvideo.setVisibility(View.GONE);
                                videoView.play();
                                // position is boxed to Integer, so this removes the entry by
                                // value. Without it, a mark left by an earlier stop of this row
                                // would end the new poll at its first tick.
                                durdurulanlar.remove(position);
                                // Preparing a video clears this row's entry, then creates a new
                                // Handler on the looper of the thread that runs this callback. The
                                // poll first runs after 100 ms and then every 500 ms. The handler
                                // is local to this loop, so another prepared video cannot replace it.
                                final Handler mesajlar = new Handler();
                                // polls this row's entry until playback is stopped from the row state
                                mesajlar.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Read once per tick, and the same value drives both the
                                        // stop handling and the decision to post again.
                                        final boolean stop = durdurulanlar.contains(position);

                                        // Once the activity is finishing, the loop cancels itself
                                        // without touching the views. With a non-Activity context
                                        // this test never passes, and only a mark in durdurulanlar
                                        // ends the loop.
                                        if (context instanceof Activity && ((Activity) context).isFinishing()) {
                                            mesajlar.removeCallbacksAndMessages(null);
                                            return;
                                        }

                                        // Debug logging of each tick's mark under the hhh tag; it
                                        // has no effect on playback.
                                        if(stop){
                                            Log.d("hhh", "true");
                                        }else{
                                            Log.d("hhh", "false");
                                        }

                                        if(stop){
                                            // Clearing every callback and message on this loop's
                                            // handler ends the polling loop. The video is stopped
                                            // and hidden only if it is still playing, but the play
                                            // and stop buttons are reset either way.
                                            mesajlar.removeCallbacksAndMessages(null);
                                            // requestFocus and stop run only on a playing view; a
                                            // view that has already ended gets just its buttons
                                            // reset.
                                            if (videoView != null) {
                                                if (videoView.isPlaying()) {
                                                    Log.d("hhh", "222");
                                                    videoView.requestFocus();
                                                    videoView.stop();
                                                    videoView.setVisibility(View.GONE);
                                                }
                                                playVideo.setVisibility(View.VISIBLE);
                                                stopVideo.setVisibility(View.GONE);

                                            }

                                        }

                                        if (!stop) {
                                            // Posting again only while unmarked keeps one pending
                                            // tick per prepared video. After the first tick at 100
                                            // ms, a mark is seen within 500 ms.
                                            mesajlar.postDelayed(this, 500);
                                        }
                                    }
                                },100);

                            }


                            @Override
                            public void onVideoEnd() {
                                durdurulanlar.add(position);
                                ((ListView) parent).performItemClick(stopVideo, position, 0);

                            }
                        });
                    }
                }else if(temp_data.getVideoizleniyorMu().equals("durdur")){

                    // Debug log under the hhh tag when a row is bound in the stopped state.
                    Log.d("hhh","333");
                    // Marking this position makes the running poll for this row stop its video on
                    // its next tick, within about 500 ms.
                    durdurulanlar.add(position);

                    // The stopped row shows the thumbnail again from the video thumbnails path.
                    // The play button keeps the layout's visibility here.
                    videoBackImageview.setVisibility(View.VISIBLE);
                    Picasso.with(context).load("https://www.poemserver.example/telriza/telrizaVideosThumb/"+temp_data.getHangisiir()+"/"+temp_data.getHangisiir()+".jpg").into(videoBackImageview, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });
                }
                // Play and stop use a 500 ms window, half the others, on the same shared clock. A
                // play tap 600 ms after a title tap therefore passes, while a title tap 600 ms
                // after a play tap is dropped.
                playVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(SystemClock.elapsedRealtime() - lastClickTime <500){
                            lastClickTime = SystemClock.elapsedRealtime();
                        }else{
                            ((ListView)parent).performItemClick(v,position,0);
                        }

                        lastClickTime = SystemClock.elapsedRealtime();

                    }
                });
                // Stop taps only relay; the player is stopped later, once a bind in the "durdur"
                // state marks this position and the poll sees the mark.
                stopVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(SystemClock.elapsedRealtime() - lastClickTime <500){
                            lastClickTime = SystemClock.elapsedRealtime();
                        }else{
                            ((ListView)parent).performItemClick(v,position,0);
                        }

                        lastClickTime = SystemClock.elapsedRealtime();

                    }
                });
                // As in the text row, these header and counter taps are relayed unthrottled, with
                // the tapped view identifying the control.
                shareimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView)parent).performItemClick(v,position,0);
                    }
                });

                favoriteimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView)parent).performItemClick(v,position,0);
                    }
                });
                typemini.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView)parent).performItemClick(v,position,0);
                    }
                });
                threepoint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView)parent).performItemClick(v,position,0);
                    }
                });
                likeimageview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView)parent).performItemClick(v,position,0);
                    }
                });
                name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView)parent).performItemClick(v,position,0);
                    }
                });

                // The dropped branch is empty here, unlike the text row's, but the clock is still
                // written below, so the outcome is the same: the window restarts on every tap.
                followtext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(SystemClock.elapsedRealtime() - lastClickTime < 1000){

                        }else{
                            ((ListView)parent).performItemClick(v,position,0);
                        }

                        lastClickTime = SystemClock.elapsedRealtime();
                    }
                });

                title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(SystemClock.elapsedRealtime() - lastClickTime < 1000){

                        }else{
                            ((ListView)parent).performItemClick(v,position,0);
                        }

                        lastClickTime = SystemClock.elapsedRealtime();

                    }
                });
                // The same circular ImageViewRounded profile picture as in the text row. Tapping
                // it relays unthrottled.
                final ImageViewRounded profilimage = rowView.findViewById(R.id.imageView);
                profilimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView) parent).performItemClick(v,position,0);
                    }
                });

                // Poem text taps are throttled at 1000 ms, and long presses relay with id 1. Video
                // rows have no poem picture to tap.
                poem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if(SystemClock.elapsedRealtime() - lastClickTime < 1000){

                        }else{
                            ((ListView) parent).performItemClick(v, position, 0);
                        }

                        lastClickTime = SystemClock.elapsedRealtime();
                    }
                });
                poem.setOnLongClickListener(new View.OnLongClickListener() {


                    @Override
                    public boolean onLongClick(View v) {
                        ((ListView) parent).performItemClick(v, position, 1);
                        return  true;



                    }
                });
                like.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView) parent).performItemClick(v,position,0);
                    }
                });
                yorum.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView) parent).performItemClick(v,position,0);
                    }
                });
                // Same tagged-user rule as the text row: "0" collapses the tag, and any other
                // value shows "@" plus labeluser.
                final TextView mTextViewUserLabel = rowView.findViewById(R.id.mTextViewUserLabel);
                if(temp_data.getLabeluserid().equals("0")){//uye etiketlenmemiş
                    mTextViewUserLabel.setVisibility(View.GONE);
                }else{
                    mTextViewUserLabel.setVisibility(View.VISIBLE);
                    mTextViewUserLabel.setText("@"+temp_data.getLabeluser());
                }
                mTextViewUserLabel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((ListView) parent).performItemClick(v,position,0);
                    }
                });

                if(temp_data.getPremium().equals("0")){
                    premium.setVisibility(View.INVISIBLE);
                }else{
                    premium.setVisibility(View.VISIBLE);
                }


                // Same follow-text mapping as the text row, including the match against the
                // current locale's gunlukpopular and favori strings.
                if(temp_data.getTakipdurum().equals("0")){
                    followtext.setText(context.getText(R.string.takipe).toString());
                }else if(temp_data.getTakipdurum().equals("1")){
                    followtext.setText(context.getText(R.string.istekg).toString());
                }else if(temp_data.getTakipdurum().equals(context.getText(R.string.gunlukpopular).toString())){
                    followtext.setText(context.getText(R.string.gunlukpopular).toString());
                }else if(temp_data.getTakipdurum().equals(context.getText(R.string.favori).toString())){
                    followtext.setText(context.getText(R.string.favori).toString());
                }else if(temp_data.getTakipdurum().equals("Admin")){
                    followtext.setText("Admin");
                }else{
                    followtext.setText(context.getText(R.string.siz).toString());
                }

                ImageView hediyeGonderildi1 = rowView.findViewById(R.id.imageView73);
                ImageView hediyeGonderildi2 = rowView.findViewById(R.id.imageView74);

                // Same gift mapping as the text row: the frame gift uses the second view, and an
                // unlisted id leaves both views untouched.
                if(temp_data.getHediyeaktifmi().equals("0")){//hediye atılmamıs
                    hediyeGonderildi1.setVisibility(View.INVISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                }else if(temp_data.getHediyeid().equals("9842993")){//gul
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.gulkucuk);
                }else if(temp_data.getHediyeid().equals("7639224")){//papatya
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.papatyakucuk);
                }else if(temp_data.getHediyeid().equals("9922765")){//yonca
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.yoncakucuk);
                }else if(temp_data.getHediyeid().equals("6622983")){//cerceve
                    hediyeGonderildi2.setVisibility(View.VISIBLE);
                    hediyeGonderildi1.setVisibility(View.INVISIBLE);
                    hediyeGonderildi2.setImageResource(R.drawable.cercevekucuk);
                }else if(temp_data.getHediyeid().equals("7676452")){//kalp
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.kalpkucuk);

                }else if(temp_data.getHediyeid().equals("4346323")){//kupa
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.kupakucuk);
                }else if(temp_data.getHediyeid().equals("3437754")){//turkayapbayrak
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.turkbayragikucuk);
                }else if(temp_data.getHediyeid().equals("8371662")){//caysicak
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.caykucuk);
                }else if(temp_data.getHediyeid().equals("7199264")){//kahvesicak
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.kahvekucuk);
                }else if(temp_data.getHediyeid().equals("6619288")){//nzar
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.nazarkucuk);
                }else if(temp_data.getHediyeid().equals("2214452")){//yzk
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.yuzukkucuk);
                }else if(temp_data.getHediyeid().equals("5546621")){//elmas
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.elmaskucuk);
                }else if(temp_data.getHediyeid().equals("366125")){//caybahares
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.cayvapurkucuk);
                }else if(temp_data.getHediyeid().equals("2114553")){//noelbaba
                    hediyeGonderildi1.setVisibility(View.VISIBLE);
                    hediyeGonderildi2.setVisibility(View.INVISIBLE);
                    hediyeGonderildi1.setImageResource(R.drawable.noelkucuk);
                }

                LabelView labelView = rowView.findViewById(R.id.labell);
                if(temp_data.getOnecikma().equals("0")){//öne çıkma yapılmamışsa
                    labelView.setVisibility(View.INVISIBLE);
                }else{
                    labelView.setVisibility(View.VISIBLE);
                }
                // Font codes repeat the text row's table, so the typewriter code again shrinks the
                // title and poem to 10 and 8 sp.
                if(temp_data.getFont().equals("0")){
                    title.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
                    poem.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
                    title.setTextSize(16);
                    poem.setTextSize(14);
                }else if(temp_data.getFont().equals("1")){
                    title.setTypeface(null,Typeface.BOLD);
                    poem.setTypeface(null,Typeface.BOLD);
                    title.setTextSize(16);
                    poem.setTextSize(14);
                }else if(temp_data.getFont().equals("2")){
                    title.setTypeface(null,Typeface.ITALIC);
                    poem.setTypeface(null,Typeface.ITALIC);
                    title.setTextSize(16);
                    poem.setTextSize(14);
                }else if(temp_data.getFont().equals("3")){//ataturk
                    custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/ataturk.ttf");
                    poem.setTypeface(custom_font_A);
                    poem.setTextSize(18);
                    title.setTypeface(custom_font_A);
                    title.setTextSize(20);
                }else if(temp_data.getFont().equals("4")){
                    custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/typewriter.otf");
                    poem.setTypeface(custom_font_A);
                    poem.setTextSize(8);
                    title.setTypeface(custom_font_A);
                    title.setTextSize(10);
                }else if(temp_data.getFont().equals("5")){
                    custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/heart.ttf");
                    poem.setTypeface(custom_font_A);
                    poem.setTextSize(14);
                    title.setTypeface(custom_font_A);
                    title.setTextSize(16);
                }else if(temp_data.getFont().equals("6")){//askeri
                    custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/askeri.ttf");
                    poem.setTypeface(custom_font_A);
                    poem.setTextSize(14);
                    title.setTypeface(custom_font_A);
                    title.setTextSize(16);
                }else if(temp_data.getFont().equals("7")){//eski
                    custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/eskitme.ttf");
                    poem.setTypeface(custom_font_A);
                    poem.setTextSize(14);
                    title.setTypeface(custom_font_A);
                    title.setTextSize(16);
                }else if(temp_data.getFont().equals("8")){
                    custom_font_A = Typeface.createFromAsset(context.getAssets(), "fonts/petityeni.ttf");
                    poem.setTypeface(custom_font_A);
                    poem.setTextSize(14);
                    title.setTypeface(custom_font_A);
                    title.setTextSize(16);
                }

                // Colour codes repeat the text row's table: "0" follows the theme, and an unlisted
                // code keeps the XML colour.
                if(temp_data.getRenk().equals("0")){
                    TypedValue typedValue_title = new TypedValue();
                    Resources.Theme theme_title = context.getTheme();
                    theme_title.resolveAttribute(R.attr.mainPoemTitle, typedValue_title, true);
                    @ColorInt int color_title = typedValue_title.data;
                    title.setTextColor(color_title);
                    TypedValue typedValue_poem = new TypedValue();
                    Resources.Theme theme_poem = context.getTheme();
                    theme_poem.resolveAttribute(R.attr.mainPoemColor, typedValue_poem, true);
                    @ColorInt int color_poem = typedValue_poem.data;
                    poem.setTextColor(color_poem);
                }else if(temp_data.getRenk().equals("1")){
                    title.setTextColor(Color.parseColor("#539dc7"));
                    poem.setTextColor(Color.parseColor("#539dc7"));
                }else if(temp_data.getRenk().equals("2")){
                    title.setTextColor(Color.parseColor("#cc0000"));
                    poem.setTextColor(Color.parseColor("#cc0000"));
                }else if(temp_data.getRenk().equals("3")){
                    title.setTextColor(Color.parseColor("#e5acb6"));
                    poem.setTextColor(Color.parseColor("#e5acb6"));
                }else if(temp_data.getRenk().equals("4")){
                    title.setTextColor(Color.parseColor("#008000"));
                    poem.setTextColor(Color.parseColor("#008000"));
                }else if(temp_data.getRenk().equals("5")){
                    title.setTextColor(Color.parseColor("#87cefa"));
                    poem.setTextColor(Color.parseColor("#87cefa"));
                }else if(temp_data.getRenk().equals("6")){
                    title.setTextColor(Color.parseColor("#800080"));
                    poem.setTextColor(Color.parseColor("#800080"));
                }else if(temp_data.getRenk().equals("7")){
                    title.setTextColor(Color.parseColor("#FFA500"));
                    poem.setTextColor(Color.parseColor("#FFA500"));
                }

                if(temp_data.getBegendimMi().equals("0")){//begenilmemiş
                    likeimageview.setImageResource(R.drawable.heart_48dp);
                }else{//begenilmiş
                    likeimageview.setImageResource(R.drawable.heart_fill_48dp);
                }
                if(temp_data.getFavori().equals("0")){//favori degil
                    favoriteimage.setImageResource(R.drawable.ic_star_border_white_48dp);
                }else{//favori
                    favoriteimage.setImageResource(R.drawable.ic_star_white_48dp);
                }

                //**labels

                TextView mTextViewFirstLabel = rowView.findViewById(R.id.mTextViewFirstLabel);
                TextView mTextViewSecondLabel = rowView.findViewById(R.id.mTextViewSecondLabel);
                TextView mTextViewThirdLabel = rowView.findViewById(R.id.mTextViewThirdLabel);
                int textColor = ContextCompat.getColor(context, R.color.colorPrimary);
                // Tags follow the text row's rule: an empty first tag hides all three slots.
                if(temp_data.getFirstLabel().equals("")){//boşsa
                    mTextViewFirstLabel.setVisibility(View.INVISIBLE);
                    mTextViewSecondLabel.setVisibility(View.INVISIBLE);
                    mTextViewThirdLabel.setVisibility(View.INVISIBLE);
                }else{
                    BadgeDrawable drawable1 = new BadgeDrawable.Builder()
                            .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                            .badgeColor(textColor)
                            .text1("#"+temp_data.getFirstLabel())
                            .build();
                    SpannableString mSpannableString1 = new SpannableString(drawable1.toSpannable());
                    mTextViewFirstLabel.setVisibility(View.VISIBLE);
                    mTextViewFirstLabel.setText(mSpannableString1);
                    if(!temp_data.getSecondLabel().equals("")){
                        BadgeDrawable drawable2 = new BadgeDrawable.Builder()
                                .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                                .badgeColor(textColor)
                                .text1("#"+temp_data.getSecondLabel())
                                .build();
                        SpannableString mSpannableString2 = new SpannableString(drawable2.toSpannable());
                        mTextViewSecondLabel.setVisibility(View.VISIBLE);
                        mTextViewSecondLabel.setText(mSpannableString2);
                    }
                    if(!temp_data.getThirdLabel().equals("")){
                        BadgeDrawable drawable3 = new BadgeDrawable.Builder()
                                .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                                .badgeColor(textColor)
                                .text1("#"+temp_data.getThirdLabel())
                                .build();
                        SpannableString mSpannableString3 = new SpannableString(drawable3.toSpannable());
                        mTextViewThirdLabel.setVisibility(View.VISIBLE);
                        mTextViewThirdLabel.setText(mSpannableString3);
                    }
                }


                //****label

                reading.setText(" "+temp_data.getOkuma());
                yorum.setText(temp_data.getYorum()+" "+context.getText(R.string.comment).toString());
                like.setText(temp_data.getKalp()+" "+context.getText(R.string.like).toString());



                // The same 144 × 144 profile thumbnail request as the text row, again skipping the
                // disk cache.
                Picasso.with(context).load("https://www.poemserver.example/telriza/telrizaProfilPhotos/"+temp_data.getkisifoto()+"/"+temp_data.getkisifoto()+"thum.jpg").placeholder(R.drawable.emptyforlist).resize(144,144).networkPolicy(NetworkPolicy.NO_CACHE).
                        into(profilimage, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {

                            }
                        });

                name.setText(temp_data.getKisiisim());






                if(temp_data.getBaslikgravity().equals("sol")){
                    title.setGravity(Gravity.LEFT);
                }else if(temp_data.getBaslikgravity().equals("orta")){
                    title.setGravity(Gravity.CENTER);
                }else {
                    title.setGravity(Gravity.RIGHT);
                }
                title.setText(temp_data.getBaslik());
                if(temp_data.getSiirgravity().equals("sol")){
                    poem.setGravity(Gravity.LEFT);
                }else if(temp_data.getSiirgravity().equals("orta")){
                    poem.setGravity(Gravity.CENTER);
                }else{
                    poem.setGravity(Gravity.RIGHT);
                }

                // The poem preview is cut at 200 UTF-16 chars plus "...", as in the text row.
                if(temp_data.getSiir().length()>200){
                    poem.setText(temp_data.getSiir().substring(0, 200) + "...");
                }else{
                    poem.setText(temp_data.getSiir());
                }


                // Same relative-time rule as the text row. A post a day or more old shows the
                // stored saat, and a parse failure leaves the XML text.
                String oldTime = temp_data.getSaat();
                String currentTime = getCurrentTimeYeni();
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date date1 = dateFormat.parse(oldTime);
                    Date date2 = dateFormat.parse(currentTime);
                    DateTime dt1 = new DateTime(date1);
                    DateTime dt2 = new DateTime(date2);
                    if (Days.daysBetween(dt1, dt2).getDays() > 0) {
                        time.setVisibility(View.VISIBLE);
                        time.setText(temp_data.getSaat());
                    } else if (Hours.hoursBetween(dt1, dt2).getHours() % 24 > 0) {
                        time.setVisibility(View.VISIBLE);
                        time.setText((Hours.hoursBetween(dt1, dt2).getHours() % 24) + " " + context.getText(R.string.saatonce).toString());
                    } else if (Minutes.minutesBetween(dt1, dt2).getMinutes() % 60 > 0) {
                        time.setVisibility(View.VISIBLE);
                        time.setText((Minutes.minutesBetween(dt1, dt2).getMinutes() % 60) + " " + context.getText(R.string.dakikaonce).toString());
                    } else {
                        time.setVisibility(View.VISIBLE);
                        time.setText(context.getText(R.string.saniyeleronce).toString());
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if(time.getText().toString().equals("13:00")){
                    time.setVisibility(View.INVISIBLE);
                }





                // Same badge table as the text row; an unlisted code keeps the layout drawable.
                if(temp_data.getTuy().equals("0")){//normal
                    typemini.setImageResource(R.drawable.sairadayi);
                }else if(temp_data.getTuy().equals("1")){//mavi
                    typemini.setImageResource(R.drawable.sairlogo);
                }else if(temp_data.getTuy().equals("2")){//bronz
                    typemini.setImageResource(R.drawable.bronzsair);
                }else if(temp_data.getTuy().equals("3")){//gümüs
                    typemini.setImageResource(R.drawable.gumussair);
                }else if(temp_data.getTuy().equals("4")){//altın
                    typemini.setImageResource(R.drawable.altinsair);
                }else if(temp_data.getTuy().equals("18776432")){//kristal
                    typemini.setImageResource(R.drawable.kristaltuymini);
                }else if(temp_data.getTuy().equals("345236")){//altın elmas
                    typemini.setImageResource(R.drawable.altinelmasmini);
                }else if(temp_data.getTuy().equals("6463345")){//telriza
                    typemini.setImageResource(R.drawable.poemiamini);
                }else if(temp_data.getTuy().equals("3453215")){//granit
                    typemini.setImageResource(R.drawable.granitmini);
                }else if(temp_data.getTuy().equals("3345221")){//yağlı
                    typemini.setImageResource(R.drawable.yaglimini);
                }else if(temp_data.getTuy().equals("5563321")){//koyucicek
                    typemini.setImageResource(R.drawable.koyucicekmini);
                }else if(temp_data.getTuy().equals("2233441")){//tas
                    typemini.setImageResource(R.drawable.tasmini);
                }else if(temp_data.getTuy().equals("6655441")){//ahsap
                    typemini.setImageResource(R.drawable.ahsapmini);
                }else if(temp_data.getTuy().equals("1412234")){//morcicek
                    typemini.setImageResource(R.drawable.morciceklermini);
                }else if(temp_data.getTuy().equals("1554433")){//gecemavisi
                    typemini.setImageResource(R.drawable.gecemavisimini);
                }


            }


        }else{
            // Wallpaper row. This branch binds no title, poem, share, listen or poem-picture views
            // and sets no font, colour or alignment. It shows the wallpaper picture in the view
            // named videoBackImageview and adds three social icons.
            final TextView name = rowView.findViewById(R.id.person_name_alt);
            final TextView poem = rowView.findViewById(R.id.textOynat);
            final TextView reading = rowView.findViewById(R.id.textView);
            final TextView yorum = rowView.findViewById(R.id.textView8);
            final TextView like = rowView.findViewById(R.id.textView12);
            final TextView time = rowView.findViewById(R.id.textView50);
            final ImageView typemini = rowView.findViewById(R.id.imageView14);
            final ImageView threepoint = rowView.findViewById(R.id.imageView40);
            final ImageView likeimageview = rowView.findViewById(R.id.imageView12);
            final ImageView favoriteimage = rowView.findViewById(R.id.imageView69);
            final ImageView premium = rowView.findViewById(R.id.imageView109);
            final TextView followtext = rowView.findViewById(R.id.takipet);
            final ImageView videoBackImageview = rowView.findViewById(R.id.imageViewVideoBack);
            final ImageView instagramIcon = rowView.findViewById(R.id.imageViewIns);
            final ImageView twitterIcon = rowView.findViewById(R.id.imageViewTw);
            final ImageView facebookIcon = rowView.findViewById(R.id.imageViewFace);
            // Each of the three social icons relays through the shared 1000 ms throttle. The
            // listener tells them apart by the tapped view.
            instagramIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(SystemClock.elapsedRealtime() - lastClickTime < 1000){

                    }else{
                        ((ListView)parent).performItemClick(v,position,0);
                    }

                    lastClickTime = SystemClock.elapsedRealtime();

                }
            });
            twitterIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {




                    if(SystemClock.elapsedRealtime() - lastClickTime < 1000){

                    }else{
                        ((ListView)parent).performItemClick(v,position,0);
                    }

                    lastClickTime = SystemClock.elapsedRealtime();

                }
            });
            facebookIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {



                    if(SystemClock.elapsedRealtime() - lastClickTime < 1000){

                    }else{
                        ((ListView)parent).performItemClick(v,position,0);
                    }

                    lastClickTime = SystemClock.elapsedRealtime();



                }
            });

            // Wallpaper picture, with folder and file both named hangisiir under the wallpaper
            // path. Its callbacks are empty, so a failure leaves the view blank.
            Picasso.with(context).load("https://www.poemserver.example/telriza/telrizaPhotosWallpaper/"+temp_data.getHangisiir()+"/"+temp_data.getHangisiir()+".jpg").into(videoBackImageview, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });

            // Favourite, heart, badge, menu and name taps are relayed unthrottled, as in the other
            // two layouts.
            favoriteimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v,position,0);
                }
            });


            likeimageview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView)parent).performItemClick(v,position,0);
                }
            });
            typemini.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView)parent).performItemClick(v,position,0);
                }
            });
            threepoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView)parent).performItemClick(v,position,0);
                }
            });
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView)parent).performItemClick(v,position,0);
                }
            });

            // Follow taps are throttled as in the text row, and a dropped tap also restarts the
            // window.
            followtext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(SystemClock.elapsedRealtime() - lastClickTime < 1000){
                        lastClickTime = SystemClock.elapsedRealtime();
                    }else{
                        ((ListView)parent).performItemClick(v,position,0);
                    }

                    lastClickTime = SystemClock.elapsedRealtime();

                }
            });
            final ImageViewRounded profilimage = rowView.findViewById(R.id.imageView);
            profilimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v,position,0);
                }
            });

            like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v,position,0);
                }
            });
            yorum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v,position,0);
                }
            });
            // Same tagged-user rule as the other layouts.
            final TextView mTextViewUserLabel = rowView.findViewById(R.id.mTextViewUserLabel);
            if(temp_data.getLabeluserid().equals("0")){//uye etiketlenmemiş
                mTextViewUserLabel.setVisibility(View.GONE);
            }else{
                mTextViewUserLabel.setVisibility(View.VISIBLE);
                mTextViewUserLabel.setText("@"+temp_data.getLabeluser());
            }
            mTextViewUserLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ListView) parent).performItemClick(v,position,0);
                }
            });

            if(temp_data.getPremium().equals("0")){
                premium.setVisibility(View.INVISIBLE);
            }else{
                premium.setVisibility(View.VISIBLE);
            }


            // Same follow-text mapping as the other layouts; an unrecognised value shows siz.
            if(temp_data.getTakipdurum().equals("0")){
                followtext.setText(context.getText(R.string.takipe).toString());
            }else if(temp_data.getTakipdurum().equals("1")){
                followtext.setText(context.getText(R.string.istekg).toString());
            }else if(temp_data.getTakipdurum().equals(context.getText(R.string.gunlukpopular).toString())){
                followtext.setText(context.getText(R.string.gunlukpopular).toString());
            }else if(temp_data.getTakipdurum().equals(context.getText(R.string.favori).toString())){
                followtext.setText(context.getText(R.string.favori).toString());
            }else if(temp_data.getTakipdurum().equals("Admin")){
                followtext.setText("Admin");
            }else{
                followtext.setText(context.getText(R.string.siz).toString());
            }

            ImageView hediyeGonderildi1 = rowView.findViewById(R.id.imageView73);
            ImageView hediyeGonderildi2 = rowView.findViewById(R.id.imageView74);

            // Same gift mapping as the other layouts.
            if(temp_data.getHediyeaktifmi().equals("0")){//hediye atılmamıs
                hediyeGonderildi1.setVisibility(View.INVISIBLE);
                hediyeGonderildi2.setVisibility(View.INVISIBLE);
            }else if(temp_data.getHediyeid().equals("9842993")){//gul
                hediyeGonderildi1.setVisibility(View.VISIBLE);
                hediyeGonderildi2.setVisibility(View.INVISIBLE);
                hediyeGonderildi1.setImageResource(R.drawable.gulkucuk);
            }else if(temp_data.getHediyeid().equals("7639224")){//papatya
                hediyeGonderildi1.setVisibility(View.VISIBLE);
                hediyeGonderildi2.setVisibility(View.INVISIBLE);
                hediyeGonderildi1.setImageResource(R.drawable.papatyakucuk);
            }else if(temp_data.getHediyeid().equals("9922765")){//yonca
                hediyeGonderildi1.setVisibility(View.VISIBLE);
                hediyeGonderildi2.setVisibility(View.INVISIBLE);
                hediyeGonderildi1.setImageResource(R.drawable.yoncakucuk);
            }else if(temp_data.getHediyeid().equals("6622983")){//cerceve
                hediyeGonderildi2.setVisibility(View.VISIBLE);
                hediyeGonderildi1.setVisibility(View.INVISIBLE);
                hediyeGonderildi2.setImageResource(R.drawable.cercevekucuk);
            }else if(temp_data.getHediyeid().equals("7676452")){//kalp
                hediyeGonderildi1.setVisibility(View.VISIBLE);
                hediyeGonderildi2.setVisibility(View.INVISIBLE);
                hediyeGonderildi1.setImageResource(R.drawable.kalpkucuk);

            }else if(temp_data.getHediyeid().equals("4346323")){//kupa
                hediyeGonderildi1.setVisibility(View.VISIBLE);
                hediyeGonderildi2.setVisibility(View.INVISIBLE);
                hediyeGonderildi1.setImageResource(R.drawable.kupakucuk);
            }else if(temp_data.getHediyeid().equals("3437754")){//turkayapbayrak
                hediyeGonderildi1.setVisibility(View.VISIBLE);
                hediyeGonderildi2.setVisibility(View.INVISIBLE);
                hediyeGonderildi1.setImageResource(R.drawable.turkbayragikucuk);
            }else if(temp_data.getHediyeid().equals("8371662")){//caysicak
                hediyeGonderildi1.setVisibility(View.VISIBLE);
                hediyeGonderildi2.setVisibility(View.INVISIBLE);
                hediyeGonderildi1.setImageResource(R.drawable.caykucuk);
            }else if(temp_data.getHediyeid().equals("7199264")){//kahvesicak
                hediyeGonderildi1.setVisibility(View.VISIBLE);
                hediyeGonderildi2.setVisibility(View.INVISIBLE);
                hediyeGonderildi1.setImageResource(R.drawable.kahvekucuk);
            }else if(temp_data.getHediyeid().equals("6619288")){//nzar
                hediyeGonderildi1.setVisibility(View.VISIBLE);
                hediyeGonderildi2.setVisibility(View.INVISIBLE);
                hediyeGonderildi1.setImageResource(R.drawable.nazarkucuk);
            }else if(temp_data.getHediyeid().equals("2214452")){//yzk
                hediyeGonderildi1.setVisibility(View.VISIBLE);
                hediyeGonderildi2.setVisibility(View.INVISIBLE);
                hediyeGonderildi1.setImageResource(R.drawable.yuzukkucuk);
            }else if(temp_data.getHediyeid().equals("5546621")){//elmas
                hediyeGonderildi1.setVisibility(View.VISIBLE);
                hediyeGonderildi2.setVisibility(View.INVISIBLE);
                hediyeGonderildi1.setImageResource(R.drawable.elmaskucuk);
            }else if(temp_data.getHediyeid().equals("366125")){//caybahares
                hediyeGonderildi1.setVisibility(View.VISIBLE);
                hediyeGonderildi2.setVisibility(View.INVISIBLE);
                hediyeGonderildi1.setImageResource(R.drawable.cayvapurkucuk);
            }else if(temp_data.getHediyeid().equals("2114553")){//noelbaba
                hediyeGonderildi1.setVisibility(View.VISIBLE);
                hediyeGonderildi2.setVisibility(View.INVISIBLE);
                hediyeGonderildi1.setImageResource(R.drawable.noelkucuk);
            }

            // As elsewhere, only "0" hides the corner label.
            LabelView labelView = rowView.findViewById(R.id.labell);
            if(temp_data.getOnecikma().equals("0")){//öne çıkma yapılmamışsa
                labelView.setVisibility(View.INVISIBLE);
            }else{
                labelView.setVisibility(View.VISIBLE);
            }

            if(temp_data.getBegendimMi().equals("0")){//begenilmemiş
                likeimageview.setImageResource(R.drawable.heart_48dp);
            }else{//begenilmiş
                likeimageview.setImageResource(R.drawable.heart_fill_48dp);
            }
            if(temp_data.getFavori().equals("0")){//favori degil
                favoriteimage.setImageResource(R.drawable.ic_star_border_white_48dp);
            }else{//favori
                favoriteimage.setImageResource(R.drawable.ic_star_white_48dp);
            }





            //**labels

            TextView mTextViewFirstLabel = rowView.findViewById(R.id.mTextViewFirstLabel);
            TextView mTextViewSecondLabel = rowView.findViewById(R.id.mTextViewSecondLabel);
            TextView mTextViewThirdLabel = rowView.findViewById(R.id.mTextViewThirdLabel);
            int textColor = ContextCompat.getColor(context, R.color.colorPrimary);
            // Same tag rule as the other layouts: an empty first tag hides all three slots.
            if(temp_data.getFirstLabel().equals("")){//boşsa
                mTextViewFirstLabel.setVisibility(View.INVISIBLE);
                mTextViewSecondLabel.setVisibility(View.INVISIBLE);
                mTextViewThirdLabel.setVisibility(View.INVISIBLE);
            }else{
                BadgeDrawable drawable1 = new BadgeDrawable.Builder()
                        .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                        .badgeColor(textColor)
                        .text1("#"+temp_data.getFirstLabel())
                        .build();
                SpannableString mSpannableString1 = new SpannableString(drawable1.toSpannable());
                mTextViewFirstLabel.setVisibility(View.VISIBLE);
                mTextViewFirstLabel.setText(mSpannableString1);
                if(!temp_data.getSecondLabel().equals("")){
                    BadgeDrawable drawable2 = new BadgeDrawable.Builder()
                            .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                            .badgeColor(textColor)
                            .text1("#"+temp_data.getSecondLabel())
                            .build();
                    SpannableString mSpannableString2 = new SpannableString(drawable2.toSpannable());
                    mTextViewSecondLabel.setVisibility(View.VISIBLE);
                    mTextViewSecondLabel.setText(mSpannableString2);
                }
                if(!temp_data.getThirdLabel().equals("")){
                    BadgeDrawable drawable3 = new BadgeDrawable.Builder()
                            .type(BadgeDrawable.TYPE_ONLY_ONE_TEXT)
                            .badgeColor(textColor)
                            .text1("#"+temp_data.getThirdLabel())
                            .build();
                    SpannableString mSpannableString3 = new SpannableString(drawable3.toSpannable());
                    mTextViewThirdLabel.setVisibility(View.VISIBLE);
                    mTextViewThirdLabel.setText(mSpannableString3);
                }
            }


            //****label

            reading.setText(" "+temp_data.getOkuma());
            yorum.setText(temp_data.getYorum()+" "+context.getText(R.string.comment).toString());
            like.setText(temp_data.getKalp()+" "+context.getText(R.string.like).toString());



            // Same profile thumbnail request as the other layouts.
            Picasso.with(context).load("https://www.poemserver.example/telriza/telrizaProfilPhotos/"+temp_data.getkisifoto()+"/"+temp_data.getkisifoto()+"thum.jpg").placeholder(R.drawable.emptyforlist).resize(144,144).networkPolicy(NetworkPolicy.NO_CACHE).
                    into(profilimage, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                        }
                    });

            name.setText(temp_data.getKisiisim());

            // Same relative-time rule as the other layouts.
            String oldTime = temp_data.getSaat();
            String currentTime = getCurrentTimeYeni();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date1 = dateFormat.parse(oldTime);
                Date date2 = dateFormat.parse(currentTime);
                DateTime dt1 = new DateTime(date1);
                DateTime dt2 = new DateTime(date2);
                if (Days.daysBetween(dt1, dt2).getDays() > 0) {
                    time.setVisibility(View.VISIBLE);
                    time.setText(temp_data.getSaat());
                } else if (Hours.hoursBetween(dt1, dt2).getHours() % 24 > 0) {
                    time.setVisibility(View.VISIBLE);
                    time.setText((Hours.hoursBetween(dt1, dt2).getHours() % 24) + " " + context.getText(R.string.saatonce).toString());
                } else if (Minutes.minutesBetween(dt1, dt2).getMinutes() % 60 > 0) {
                    time.setVisibility(View.VISIBLE);
                    time.setText((Minutes.minutesBetween(dt1, dt2).getMinutes() % 60) + " " + context.getText(R.string.dakikaonce).toString());
                } else {
                    time.setVisibility(View.VISIBLE);
                    time.setText(context.getText(R.string.saniyeleronce).toString());
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            if(time.getText().toString().equals("13:00")){
                time.setVisibility(View.INVISIBLE);
            }





            // Same badge table as the other layouts.
            if(temp_data.getTuy().equals("0")){//normal
                typemini.setImageResource(R.drawable.sairadayi);
            }else if(temp_data.getTuy().equals("1")){//mavi
                typemini.setImageResource(R.drawable.sairlogo);
            }else if(temp_data.getTuy().equals("2")){//bronz
                typemini.setImageResource(R.drawable.bronzsair);
            }else if(temp_data.getTuy().equals("3")){//gümüs
                typemini.setImageResource(R.drawable.gumussair);
            }else if(temp_data.getTuy().equals("4")){//altın
                typemini.setImageResource(R.drawable.altinsair);
            }else if(temp_data.getTuy().equals("18776432")){//kristal
                typemini.setImageResource(R.drawable.kristaltuymini);
            }else if(temp_data.getTuy().equals("345236")){//altın elmas
                typemini.setImageResource(R.drawable.altinelmasmini);
            }else if(temp_data.getTuy().equals("6463345")){//telriza
                typemini.setImageResource(R.drawable.poemiamini);
            }else if(temp_data.getTuy().equals("3453215")){//granit
                typemini.setImageResource(R.drawable.granitmini);
            }else if(temp_data.getTuy().equals("3345221")){//yağlı
                typemini.setImageResource(R.drawable.yaglimini);
            }else if(temp_data.getTuy().equals("5563321")){//koyucicek
                typemini.setImageResource(R.drawable.koyucicekmini);
            }else if(temp_data.getTuy().equals("2233441")){//tas
                typemini.setImageResource(R.drawable.tasmini);
            }else if(temp_data.getTuy().equals("6655441")){//ahsap
                typemini.setImageResource(R.drawable.ahsapmini);
            }else if(temp_data.getTuy().equals("1412234")){//morcicek
                typemini.setImageResource(R.drawable.morciceklermini);
            }else if(temp_data.getTuy().equals("1554433")){//gecemavisi
                typemini.setImageResource(R.drawable.gecemavisimini);
            }
        }









        // The KayitlarDataY fields, on views that all three row layouts hold: the poem type, the
        // repoem control and count, who reposted the poem, the super-like control and count, and
        // the star of contest poems.
        final TextView tip = rowView.findViewById(R.id.textView4);
        // These lookups run for all three layouts, so each layout must define these ids, or the
        // calls below throw NullPointerException.
        final ImageView repoemle = rowView.findViewById(R.id.imageView11);
        final TextView repoemSayi = rowView.findViewById(R.id.textViewRepoemSayi);
        final TextView repoemleyen = rowView.findViewById(R.id.textViewRepoemleyen);
        final ImageView superLike = rowView.findViewById(R.id.imageViewSuperLike);
        final TextView superLikeSayi = rowView.findViewById(R.id.textViewSuperLikeSayi);
        final ImageView yarismaStar = rowView.findViewById(R.id.yarismastar);
        final TextView yarismaStarSayi = rowView.findViewById(R.id.yarismastarcount);

        // The type text is shown exactly as stored.
        tip.setText(temp_data.getTip());
        // Count and word are joined with a space, e.g. repoemsayi "4" gives "4 " plus
        // kayitlar_repoem. The super-like line below is built the same way.
        repoemSayi.setText(temp_data.getRepoemsayi()+" "+context.getText(R.string.kayitlar_repoem).toString());
        superLikeSayi.setText(temp_data.getSuperLikeCount()+" "+context.getText(R.string.kayitlar_superlike).toString());

        // Repoem state "0" is an entry of its owner. "1" (reposted by the signed-in user) and "2"
        // (by someone else) name the reposter, whose profile the tap on the name opens.
        if(temp_data.getRepoemstate().equals("0")){
            repoemleyen.setVisibility(View.GONE);
        }else{
            repoemleyen.setVisibility(View.VISIBLE);
            // The reposter's shown name from getIsimnickiki, followed by a space and the
            // kayitlar_repoemledi text.
            repoemleyen.setText(temp_data.getIsimnickiki()+" "+context.getText(R.string.kayitlar_repoemledi).toString());
        }

        // Only contest poems ("1") carry the star. Only "0" shows the empty star, as in the
        // contest rows.
        if(temp_data.getIsyarismasiir().equals("1")){
            yarismaStar.setVisibility(View.VISIBLE);
            yarismaStarSayi.setVisibility(View.VISIBLE);
            // The star count is shown exactly as stored.
            yarismaStarSayi.setText(temp_data.getPstar());
            if(temp_data.getIsStared().equals("0")){
                yarismaStar.setImageResource(R.drawable.yarisma_not_fill);
            }else{
                yarismaStar.setImageResource(R.drawable.yarisma_fill);
            }
        }else{
            yarismaStar.setVisibility(View.GONE);
            yarismaStarSayi.setVisibility(View.GONE);
        }

        // Like the other controls, each forwards its tap to the item click listener with id 0.
        View.OnClickListener ilet = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ListView) parent).performItemClick(v,position,0);
            }
        };
        // One listener instance serves all seven views, since it captures only position and
        // parent; the item click listener still receives the specific view tapped. None of these
        // taps is throttled.
        tip.setOnClickListener(ilet);
        repoemle.setOnClickListener(ilet);
        repoemSayi.setOnClickListener(ilet);
        repoemleyen.setOnClickListener(ilet);
        superLike.setOnClickListener(ilet);
        superLikeSayi.setOnClickListener(ilet);
        yarismaStar.setOnClickListener(ilet);

        // The row is returned already bound. Its listeners hold parent and position, so they keep
        // reporting this position even after the data list changes, until the row is bound again.
        return rowView;
    }

    /**
     * The row getView binds. DiscoverNewForAdapter reads its own list here.
     */
    KayitlarDataY satir(int position) {
        // Reads data without a range check, so a position outside the list throws
        // IndexOutOfBoundsException.
        return data.get(position);
    }

    /**
     * The ad slots (wallpaper "6") are not items: the list reports no click or long press on them,
     * since the screens' handlers read counts that those rows leave empty.
     */
    @Override
    public boolean isEnabled(int position) {
        // Ad slots are the only disabled rows. A null wallpaper throws NullPointerException here,
        // just as it would in getView.
        return !satir(position).getWallpaper().equals("6");
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Reports that not every row is enabled, which agrees with isEnabled returning false for
        // ad slots. It stays false even for a list with no ad slot.
        return false;
    }

    private void displayToast(String message) {
        Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }



    /**
     * Formats the present moment in the device's default zone and locale, using the same pattern
     * getView parses saat with, so both times go through one format. Seconds are the finest unit
     * kept, and going through Calendar gives the same instant as System.currentTimeMillis alone.
     */
    public String getCurrentTimeYeni() {

        long millisecond = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millisecond);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return simpleDateFormat.format(calendar.getTime());
    }
}
