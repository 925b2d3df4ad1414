package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener, RewardedVideoAdListener {


    public MenuItem menuItemKalemEskiTel;
    public MenuItem menuItemP;
    public MenuItem menuItemM;
    public MenuItem menuItemS;
    public MenuItem menuItemN;

    private String isGuest;
    private String videoReklamGoster = "0";
    private String premium;
    private String reklamkontrol;


    private TextView premiumkutu;
    private String ingmi;
    private String kisiid;
    private String usertoken;

    private String userEmail;
    private boolean isConnected;
    private TextView textCartItemCount;
    private TextView mTextViewIsUser;

    private String mailCheck;
    private AlertDialog alertEpostaCheck;
    private String eskiTelMi = "0";
    private TextView textCartItemCountMesaj;
    private String mSayi;
    private String bSayi;


    private String nightMode;
    private int colorFromTheme;


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (Build.VERSION.SDK_INT < 20) {
            getMenuInflater().inflate(R.menu.main_eski_teller, menu);
            menuItemKalemEskiTel = menu.findItem(R.id.create);
            eskiTelMi = "1";
        } else {
            getMenuInflater().inflate(R.menu.main_yeni, menu);
        }

        final MenuItem menuItem = menu.findItem(R.id.noti);
        View actionView = menuItem.getActionView();
        textCartItemCount = (TextView) actionView.findViewById(R.id.cart_badge);

        menuItemM = menu.findItem(R.id.mesajj);
        menuItemS = menu.findItem(R.id.storee);
        menuItemN = menu.findItem(R.id.noti);


        if (eskiTelMi != null) {
            if (eskiTelMi.equals("0")) {
                menuItemP = menu.findItem(R.id.premium);
                //reklam kontrol
                if (reklamkontrol.equals("1")) {
                    menuItemP.setVisible(false);
                } else {
                    premiumkutu = (TextView) menu.findItem(R.id.premium).getActionView().findViewById(R.id.premiumdene);
                    premiumkutu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isGuest.equals("1")) {
                                Intent intent = new Intent(MainActivity.this, PremiumAl.class);
                                startActivity(intent);
                                finish();
                            } else {
                                displayToastKisa(getText(R.string.notify_user_sign_in).toString());
                            }
                        }
                    });
                }
            }
        }


        View menu_mesaj = menuItemM.getActionView();
        textCartItemCountMesaj = (TextView) menu_mesaj.findViewById(R.id.cart_badgemesaj);
        textCartItemCountMesaj.setVisibility(View.INVISIBLE);
        textCartItemCount.setVisibility(View.INVISIBLE);

        if (!usertoken.equals("")) {
            //serverdan okunmamış bildirimleri çekelim.

            StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.poetry-backend.example/app/getBildirimEmailYeniRY.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    if (response != null) {
                        if (response.equals("2")) {
                            SharedPreferences mSharedPreferencesFirstRun = MainActivity.this.getSharedPreferences("ikinciekran", 0);
                            SharedPreferences.Editor mEditorSecondRun = mSharedPreferencesFirstRun.edit();
                            mEditorSecondRun.putBoolean("secondrun", true);
                            mEditorSecondRun.commit();
                            SharedPreferences mSharedPreferencesIsim = MainActivity.this.getSharedPreferences("sharedisim", 0);
                            SharedPreferences.Editor mEditorIsim = mSharedPreferencesIsim.edit();
                            mEditorIsim.putString("isim", "");
                            mEditorIsim.commit();
                            SharedPreferences mSharedPreferencesSifre = MainActivity.this.getSharedPreferences("sharedsifre", 0);
                            SharedPreferences.Editor mEditorSifre = mSharedPreferencesSifre.edit();
                            mEditorSifre.putString("sifre", "");
                            mEditorSifre.commit();
                            SharedPreferences mSharedPreferencesCumle = MainActivity.this.getSharedPreferences("sharedcumle", 0);
                            SharedPreferences.Editor mEditorCumle = mSharedPreferencesCumle.edit();
                            mEditorCumle.putString("cumle", "");
                            mEditorCumle.commit();
                            SharedPreferences mSharedPreferencesPoemiaid = MainActivity.this.getSharedPreferences("sharedpoemiaid", 0);
                            SharedPreferences.Editor mEditorPoemiaid = mSharedPreferencesPoemiaid.edit();
                            mEditorPoemiaid.putString("poemiano", "");
                            mEditorPoemiaid.commit();
                            SharedPreferences mSharedPreferencesReklam = MainActivity.this.getSharedPreferences("sharedreklam", 0);
                            SharedPreferences.Editor mEditorReklam = mSharedPreferencesReklam.edit();
                            mEditorReklam.putString("reklam", "0");
                            mEditorReklam.commit();

                            SharedPreferences mSharedPreferencesIsguest = MainActivity.this.getSharedPreferences("isguest", 0);
                            SharedPreferences.Editor mEditorIsguest = mSharedPreferencesIsguest.edit();
                            mEditorIsguest.putString("isguest", "0");
                            mEditorIsguest.commit();

                            SharedPreferences mSharedPreferencesUsertken = MainActivity.this.getSharedPreferences("usertoken", 0);
                            SharedPreferences.Editor mEditorUserToken = mSharedPreferencesUsertken.edit();
                            mEditorUserToken.putString("usertoken", "");
                            mEditorUserToken.commit();

                            SharedPreferences mSharedPreferencesCode = MainActivity.this.getSharedPreferences("code", 0);
                            SharedPreferences.Editor mEditorCodeUserToken = mSharedPreferencesCode.edit();
                            mEditorCodeUserToken.putString("code", "0");
                            mEditorCodeUserToken.apply();

                            Intent intent = new Intent(MainActivity.this, AcilisEkrani.class);
                            startActivity(intent);
                            finish();
                        } else {
                            if (!response.equals("")) {
                                try {
                                    JSONObject jObj = new JSONObject(response);
                                    bSayi = jObj.getString("bsayi");
                                    mSayi = jObj.getString("msayi");
                                    mailCheck = jObj.getString("mailcheck");
                                    videoReklamGoster = jObj.getString("reklamCheck");

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                if (mailCheck != null) {
                                    if (mailCheck.equals("0")) {
                                        mTextViewIsUser.setVisibility(View.VISIBLE);
                                        mTextViewIsUser.setText(getText(R.string.epostaadd).toString());
                                        mTextViewIsUser.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                AlertDialog.Builder builderR = new AlertDialog.Builder(MainActivity.this);
                                                LayoutInflater inflater = (LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                View viewEmail = inflater.inflate(R.layout.add_eposta, null);

                                                final EditText EditTextMail = (EditText) viewEmail.findViewById(R.id.EditTextMail);

                                                TextView mTextViewSend = (TextView) viewEmail.findViewById(R.id.mTextViewSend);
                                                final ProgressBar mProgressBarEmailCheck = (ProgressBar) viewEmail.findViewById(R.id.mProgressBarEmailCheck);

                                                mTextViewSend.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Connected();
                                                        if (isConnected) {
                                                            if (EditTextMail.getText().toString().trim().isEmpty()) {
                                                                Toast.makeText(MainActivity.this, getText(R.string.email_is_empty), Toast.LENGTH_SHORT).show();
                                                            } else {
                                                                if (!EditTextMail.getText().toString().contains("@")) {
                                                                    Toast.makeText(MainActivity.this, getText(R.string.fill_valid_email), Toast.LENGTH_SHORT).show();
                                                                } else {
                                                                    if (EditTextMail.getText().length() == 1 || EditTextMail.getText().length() == 2) {
                                                                        Toast.makeText(MainActivity.this, getText(R.string.fill_valid_email), Toast.LENGTH_SHORT).show();
                                                                    } else {
                                                                        userEmail = (EditTextMail.getText().toString().trim());
                                                                        if (isValidEmail(userEmail)) {
                                                                            mProgressBarEmailCheck.setVisibility(View.VISIBLE);
                                                                            EditTextMail.setVisibility(View.GONE);
                                                                            String urlEmail = "";
                                                                            if (ingmi.equals("tr")) {
                                                                                urlEmail = "https://www.poetry-backend.example/app/addEposta.php";
                                                                            } else {
                                                                                urlEmail = "https://www.poetry-backend.example/app/addEpostaEn.php";
                                                                            }
                                                                            StringRequest SR = new StringRequest(Request.Method.POST, urlEmail, new Response.Listener<String>() {
                                                                                @Override
                                                                                public void onResponse(String response) {
                                                                                    if (response.equals("0")) {
                                                                                        displayToast(getText(R.string.email_using).toString());
                                                                                        mProgressBarEmailCheck.setVisibility(View.GONE);
                                                                                        EditTextMail.setVisibility(View.VISIBLE);
                                                                                    } else {
                                                                                        if (response.equals("1")) {
                                                                                            mProgressBarEmailCheck.setVisibility(View.GONE);
                                                                                            alertEpostaCheck.dismiss();
                                                                                            mTextViewIsUser.setText(getText(R.string.epostaonayla).toString());
                                                                                            SharedPreferences mSharedPreferencesEmail = MainActivity.this.getSharedPreferences("useremail", 0);
                                                                                            SharedPreferences.Editor mEditorEmail = mSharedPreferencesEmail.edit();
                                                                                            mEditorEmail.putString("useremail", "1");
                                                                                            mEditorEmail.commit();
                                                                                            displayToast(getText(R.string.inform_user_reset_code).toString());
                                                                                            mTextViewIsUser.setOnClickListener(new View.OnClickListener() {
                                                                                                @Override
                                                                                                public void onClick(View v) {
                                                                                                    AlertDialog.Builder builderR = new AlertDialog.Builder(MainActivity.this);
                                                                                                    LayoutInflater inflater = (LayoutInflater) MainActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                                                                                    View viewVerify = inflater.inflate(R.layout.verify_eposta, null);

                                                                                                    final EditText mEditTextCode = (EditText) viewVerify.findViewById(R.id.mEditTextCode);

                                                                                                    TextView mTextViewSend = (TextView) viewVerify.findViewById(R.id.mTextViewSend);

                                                                                                    TextView mTextViewAgainSend = (TextView) viewVerify.findViewById(R.id.mTextViewAgainSend);
                                                                                                    mTextViewAgainSend.setOnClickListener(new View.OnClickListener() {
                                                                                                        @Override
                                                                                                        public void onClick(View v) {
                                                                                                            String urlVeriCode = "";
                                                                                                            if (ingmi.equals("tr")) {
                                                                                                                urlVeriCode = "https://www.poetry-backend.example/app/sendVerifyCodeAgain.php";
                                                                                                            } else {
                                                                                                                urlVeriCode = "https://www.poetry-backend.example/app/sendVerifyCodeAgainEn.php";
                                                                                                            }
                                                                                                            StringRequest stringRequest = new StringRequest(Request.Method.POST, urlVeriCode, new Response.Listener<String>() {
                                                                                                                @Override
                                                                                                                public void onResponse(String response) {
                                                                                                                    if (response.equals("1")) {
                                                                                                                        displayToast(getText(R.string.eposta_send).toString());
                                                                                                                    } else {
                                                                                                                        displayToast(getText(R.string.too_many_request).toString());
                                                                                                                    }
                                                                                                                }
                                                                                                            }, new Response.ErrorListener() {
                                                                                                                @Override
                                                                                                                public void onErrorResponse(VolleyError error) {
                                                                                                                }
                                                                                                            }) {
                                                                                                                @Override
                                                                                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                                                                                    Map<String, String> params = new HashMap<String, String>();
                                                                                                                    params.put("kisi_id", kisiid);
                                                                                                                    params.put("token", usertoken);
                                                                                                                    return params;
                                                                                                                }
                                                                                                            };
                                                                                                            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                                                                                                                    0,
                                                                                                                    1,
                                                                                                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                                                                                                            MySingleton.getmInstance(MainActivity.this).addToRequestque(stringRequest);
                                                                                                        }
                                                                                                    });


                                                                                                    mTextViewSend.setOnClickListener(new View.OnClickListener() {
                                                                                                        @Override
                                                                                                        public void onClick(View v) {
                                                                                                            Connected();
                                                                                                            if (isConnected) {
                                                                                                                if (mEditTextCode.getText().length() == 5) {
                                                                                                                    final String txtCode = mEditTextCode.getText().toString().trim();
                                                                                                                    StringRequest SR = new StringRequest(Request.Method.POST, "https://www.poetry-backend.example/app/verifyEposta.php", new Response.Listener<String>() {
                                                                                                                        @Override
                                                                                                                        public void onResponse(String response) {
                                                                                                                            if (response.equals("0")) {
                                                                                                                                displayToast(getText(R.string.fill_valid_security_code).toString());
                                                                                                                            } else {
                                                                                                                                if (response.equals("1")) {
                                                                                                                                    alertEpostaCheck.dismiss();
                                                                                                                                    mTextViewIsUser.setVisibility(View.GONE);
                                                                                                                                    displayToast(getText(R.string.epostaonaylandi).toString());
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }

                                                                                                                    }, new Response.ErrorListener() {
                                                                                                                        @Override
                                                                                                                        public void onErrorResponse(VolleyError error) {
                                                                                                                        }
                                                                                                                    }) {
                                                                                                                        @Override
                                                                                                                        protected Map<String, String> getParams() throws AuthFailureError {
                                                                                                                            Map<String, String> params = new HashMap<String, String>();
                                                                                                                            params.put("kisi_id", kisiid);
                                                                                                                            params.put("token", usertoken);
                                                                                                                            params.put("verify_token", txtCode);
                                                                                                                            return params;
                                                                                                                        }
                                                                                                                    };
                                                                                                                    SR.setRetryPolicy(new DefaultRetryPolicy(
                                                                                                                            0,
                                                                                                                            1,
                                                                                                                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                                                                                                                    MySingleton.getmInstance(MainActivity.this).addToRequestque(SR);
                                                                                                                }
                                                                                                            } else {
                                                                                                                displayToast(getText(R.string.noi).toString());
                                                                                                            }
                                                                                                        }
                                                                                                    });

                                                                                                    builderR.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                                                                                                        @Override
                                                                                                        public void onClick(DialogInterface dialog, int which) {
                                                                                                        }
                                                                                                    });

                                                                                                    builderR.setView(viewVerify);
                                                                                                    alertEpostaCheck = builderR.create();
                                                                                                    alertEpostaCheck.show();
                                                                                                    if (alertEpostaCheck.getWindow() != null) {
                                                                                                        if (nightMode.equals("1")) {
                                                                                                            TypedValue typedValue = new TypedValue();
                                                                                                            MainActivity.this.getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                                                                                            colorFromTheme = typedValue.data;
                                                                                                            alertEpostaCheck.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                                                                                            alertEpostaCheck.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                                                                                                        }
                                                                                                    }


                                                                                                }
                                                                                            });

                                                                                        }
                                                                                    }
                                                                                }
                                                                            }, new Response.ErrorListener() {
                                                                                @Override
                                                                                public void onErrorResponse(VolleyError error) {
                                                                                }
                                                                            }) {
                                                                                @Override
                                                                                protected Map<String, String> getParams() throws AuthFailureError {
                                                                                    Map<String, String> params = new HashMap<String, String>();
                                                                                    params.put("kisi_id", kisiid);
                                                                                    params.put("token", usertoken);
                                                                                    params.put("user_email", userEmail);
                                                                                    return params;
                                                                                }
                                                                            };
                                                                            SR.setRetryPolicy(new DefaultRetryPolicy(
                                                                                    0,
                                                                                    1,
                                                                                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                                                                            MySingleton.getmInstance(MainActivity.this).addToRequestque(SR);
                                                                        } else {
                                                                            Toast.makeText(MainActivity.this, getText(R.string.fill_valid_email), Toast.LENGTH_SHORT).show();
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        } else {
                                                            displayToast(getText(R.string.noi).toString());
                                                        }
                                                    }
                                                });

                                                builderR.setNegativeButton(getText(R.string.iptal).toString(), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {

                                                    }
                                                });

                                                builderR.setView(viewEmail);
                                                alertEpostaCheck = builderR.create();
                                                alertEpostaCheck.show();
                                                if (alertEpostaCheck.getWindow() != null) {
                                                    if (nightMode.equals("1")) {
                                                        TypedValue typedValue = new TypedValue();
                                                        MainActivity.this.getTheme().resolveAttribute(R.attr.alertbackground, typedValue, true);
                                                        colorFromTheme = typedValue.data;
                                                        alertEpostaCheck.getWindow().setBackgroundDrawable(new ColorDrawable(colorFromTheme));
                                                        alertEpostaCheck.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.WHITE);
                                                    }
                                                }

                                            }
                                        });
                                    } else if (mailCheck.equals("1")) {
                                        mTextViewIsUser.setVisibility(View.GONE);

                                    } else if (mailCheck.equals("2")) {
                                        mTextViewIsUser.setVisibility(View.GONE);

                                    }
                                }
                                if (!isFinishing()) {
                                    videoGoster();
                                }
                                //msaj sayisi
                                if (mSayi != null) {
                                    if (!mSayi.equals("0")) {
                                        textCartItemCountMesaj.setVisibility(View.VISIBLE);
                                        textCartItemCountMesaj.setText(mSayi);
                                    }
                                }
                                //bildiirm sayi
                                if (bSayi != null) {
                                    if (!bSayi.equals("0")) {
                                        textCartItemCount.setVisibility(View.VISIBLE);
                                        textCartItemCount.setText(bSayi);
                                    }
                                }

                            }
                        }
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("kisi_id", kisiid);
                    params.put("token", usertoken);
                    return params;
                }
            };
            MySingleton.getmInstance(this).addToRequestque(stringRequest);
        }

        menu_mesaj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItemM);
            }
        });

        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });

        return true;
    }

}
