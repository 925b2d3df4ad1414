/*
 * Lets the user buy a one-off premium item through the Google Play Billing Library and records the
 * purchase on a remote server with Volley. A tap first asks the server whether the user already
 * has the item. A "0" reply queries the "premium" in-app product and opens the Play purchase
 * screen, while "1" shows a toast. Completed purchases arrive at the listener built in onCreate,
 * which consumes each one, posts the user id and token, then sets a local "reklam" flag. The
 * stored id, token and night-mode choice are read once in onCreate, and the billing connection
 * opened there must be ready before any query or consume call.
 */
package com.telriza.telriza.telriza;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PremiumAl extends AppCompatActivity {
    /**
     * Read once in onCreate; kisiid and usertoken default to an empty string when nothing is
     * stored and are sent as they are in the request parameters.
     */
    private String nightMode,kisiid,usertoken;
    /**
     * Holds the progress dialog most recently shown; each new show replaces the reference, and the
     * response handlers dismiss only the dialog it points to at that moment.
     */
    private MaterialDialog md;
    private TextView satinal;
    private ImageView back;
    /**
     * Created in onCreate and set to null in onDestroy once its connection ends; every billing
     * call in this class goes through it.
     */
    private BillingClient mBillingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme must be set before super.onCreate and setContentView so the inflated views
        // pick up the night style; any stored value other than "1", including the "0" default,
        // keeps the default theme.
        SharedPreferences sharedPreferencesMode = getSharedPreferences("nightmode", Context.MODE_PRIVATE);
        nightMode = sharedPreferencesMode.getString("nightmode","0");

        if (nightMode.equals("1")){
            setTheme(R.style.AppThemeNight);
        }
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        setContentView(R.layout.premiumal);

        SharedPreferences sharedPreferencesId = getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = sharedPreferencesId.getString("poemiano","");


        SharedPreferences sharedPreferencesToken = getSharedPreferences("usertoken", Context.MODE_PRIVATE);
        usertoken = sharedPreferencesToken.getString("usertoken","");


       satinal = findViewById(R.id.premiumdene);
        satinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    // When any listed package is installed, a tap does nothing at all: there is no
                    // server check and no message.
                    if (!checkLuckyPatcher() ) {
                        premiumkontrol();
                    }

            }
        });

        // Purchase updates started by launchBillingFlow are delivered to this listener, not back
        // to LaunchPurchaseFlow; the library requires enablePendingPurchases before build.
        mBillingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener((billingResult, list) -> {

            // Only an OK result with a non-null list is handled; a cancelled or failed purchase
            // falls to the else branch, which reads the code and does nothing further.
            if ((billingResult.getResponseCode())== BillingClient.BillingResponseCode.OK && list != null) {
                for (Purchase purchase : list) {
                    // Each purchase is consumed first and then recorded with its own POST; with
                    // two purchases in the list, two dialogs and two requests start, and md ends
                    // up holding the second dialog.
                    handlePurchase(purchase);
                    md = new MaterialDialog.Builder(PremiumAl.this)
                            .content(getText(R.string.lutfenbekleyin).toString())
                            .widgetColorRes(R.color.colorPrimaryDark)
                            .progress(true, 0)
                            .show();

                    // The reply body is not examined: any successful response sets the local flag
                    // and closes the dialog.
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.storeapi.example/telriza/telrizaStorePremiumAl.php",
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    SharedPreferences sharedPreferencesRek = getSharedPreferences("sharedreklam",
                                            Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editorRek = sharedPreferencesRek.edit();
                                    // commit writes synchronously, so the flag is on disk before
                                    // the dialog is dismissed.
                                    editorRek.putString("reklam","1");
                                    editorRek.commit();


                                    md.dismiss();

                                }


                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }) {
                        @Override
                        protected Map<String, String> getParams() throws AuthFailureError {
                            Map<String, String> params = new HashMap<>();

                            params.put("kisi_id", kisiid);
                            // Must stay equal to the value premiumkontrol sends, so that the check
                            // and the record name the same item.
                            params.put("hangi_urun", "7944721");
                            // Only this request carries the stored token; the check request sends
                            // the id and item value alone.
                            params.put("token", usertoken);

                            return params;
                        }
                    };
                    // A 0 ms initial timeout with Volley's default retry count and backoff
                    // multiplier; premiumkontrol uses the same policy.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                            DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    // Inside the lambda, this still refers to the activity, so the queue is
                    // obtained with the activity as its context.
                    MySingleton.getmInstance(this).addToRequestque(stringRequest);

                }
            } else {
               billingResult.getResponseCode();
            }
        }).build();
        //And now we will call this method to initialize the connection of the Google Play Billing Library
        establishConnection();

        back = findViewById(R.id.imageView70);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow and the system back both start MainActivity afresh and finish
                // this screen.
                Intent gerigit = new Intent(PremiumAl.this,MainActivity.class);
                startActivity(gerigit);
                finish();
            }
        });
    }
    @Override
    public void onBackPressed(){
        // super.onBackPressed already finishes the activity; starting MainActivity afterwards
        // sends navigation to that screen.
        super.onBackPressed();
        startActivity(new Intent(PremiumAl.this,MainActivity.class));
        finish();
    }
    private void displayToast(String s) {
        Toast toast = Toast.makeText(this.getBaseContext(), s, Toast.LENGTH_SHORT);
        // Centred at the bottom and raised 72 pixels by the y offset.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,72);
        toast.show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // endConnection runs only when the client reports ready; if setup never finished, the
        // field is left as it is and not cleared.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

   /**
    * Checks five fixed package names in order and returns true as soon as one is installed;
    * returns false only when none are.
    */
   private boolean checkLuckyPatcher(){

        //check luckypatcher
        if (packageExists("com.dimonvideo.luckypatcher")){

            return true;

        }
        if (packageExists("com.chelpus.lackypatch")){

            return true;

        }
        if (packageExists("com.android.vending.billing.InAppBillingService.LACK")){

            return true;

        }
        if (packageExists("com.android.vending.billing.InAppBillingService.CLON")){

            return true;

        }
        if (packageExists("com.android.vending.billing.InAppBillingService.CRAC")){

            return true;

        }
        return false;
    }

    private boolean packageExists(String packageName) {
        ApplicationInfo info;
        try {
            // getApplicationInfo throws when the package is not found; every exception is read as
            // "not installed", so false also comes back when the lookup itself fails.
            info = getPackageManager().getApplicationInfo(packageName, 0 );
        } catch (Exception e) {
            return false;
        }
        return info != null;
    }

    private void premiumkontrol() {

        // The dialog is shown before the request and is dismissed only in the success listener.
        md = new MaterialDialog.Builder(PremiumAl.this)
                .content(getText(R.string.lutfenbekleyin).toString())
                .widgetColorRes(R.color.colorPrimaryDark)
                .progress(true, 0)
                .show();

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.storeapi.example/telriza/telrizaStorePremiumKontrol.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // Dismissed before the reply is checked, so any reply other than "0" or
                        // "1", such as an empty body, just closes the dialog with no message.
                        md.dismiss();

                        if (response.equals("0")) {

                            // Not premium yet: fetch the Play product, whose listener then starts
                            // the purchase flow.
                            GetSingleInAppDetail();

                        }
                        else if (response.equals("1")){

                            displayToast(getText(R.string.premiumalindi).toString());

                        }

                    }



                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();

                // The check sends only the stored id and the fixed item value.
                params.put("kisi_id", kisiid);
                params.put("hangi_urun", "7944721");


                return params;
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MySingleton.getmInstance(this).addToRequestque(stringRequest);
    }

    private void establishConnection() {
        // Called once from onCreate, and the setup result is not acted on, so later calls such as
        // queryProductDetailsAsync depend on setup having finished by the time the user taps.
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                billingResult.getResponseCode();
            }

            @Override
            public void onBillingServiceDisconnected() {

            }
        });
    }

    /**
     * Consumes the purchase token, which lets the in-app product be bought again; ConsumePurchase
     * then sends a second consume request for the same token.
     */
    private void handlePurchase(Purchase purchases) {

            ConsumeParams consumeParams =
                    ConsumeParams.newBuilder().setPurchaseToken(purchases.getPurchaseToken()).build();
            ConsumeResponseListener listener = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                    billingResult.getResponseCode();
                }
            };
            mBillingClient.consumeAsync(consumeParams, listener);
        ConsumePurchase(purchases);

    }


    /**
     * Builds consume parameters from the purchase token and calls consumeAsync; the callback body
     * is empty, so success and failure lead to the same outcome.
     */
    private void ConsumePurchase(Purchase purchase) {

        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

        ConsumeResponseListener listener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String outToken) {

            }
        };

        mBillingClient.consumeAsync(consumeParams, listener);


    }

    /**
     * Queries one in-app product with id "premium"; the answer comes asynchronously to the
     * listener, which continues to LaunchPurchaseFlow.
     */
    private void GetSingleInAppDetail() {
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("premium")
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build());

        QueryProductDetailsParams queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build();

        ProductDetailsResponseListener productDetailsResponseListener = new ProductDetailsResponseListener() {

            @Override
            public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> list) {
                // the query may return no product, e.g. when billing is unavailable
                if (list != null && !list.isEmpty()) {
                    // Only the first entry is used, since exactly one product was requested.
                    LaunchPurchaseFlow(list.get(0));
                }
            }
        };

        mBillingClient.queryProductDetailsAsync(queryProductDetailsParams, productDetailsResponseListener);

    }

    /**
     * Opens the Play purchase screen for a single product; the returned BillingResult is not used
     * here, and the outcome reaches the purchases listener set in onCreate.
     */
    private void LaunchPurchaseFlow(ProductDetails productDetails) {

        List<BillingFlowParams.ProductDetailsParams> ListproductDetailsParams = new ArrayList<>();
        ListproductDetailsParams.add(
                BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).build()
        );
        BillingFlowParams productDetailsParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(ListproductDetailsParams)
                .build();
        mBillingClient.launchBillingFlow(this, productDetailsParams);

    }

    private void buyProduct() {

    }

}
