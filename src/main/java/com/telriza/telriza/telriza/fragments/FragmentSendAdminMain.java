package com.telriza.telriza.telriza.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.telriza.telriza.telriza.MySingleton;
import com.telriza.telriza.telriza.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The send-to-admin form of TelrizaBooks, opened from the list's first row over
 * R.id.mFrameLayoutBook (tag SENDADMIN). The book list is filled only by the admins, so a writer
 * who wants a book listed sends its name and store address to them. The form posts them as one
 * admin message through sendToAdminN, the request the admins' screen already reads, and then
 * closes; TelrizaBooks' back and up pop it the same way.
 */
public class FragmentSendAdminMain extends Fragment {

    private EditText mEditTextKitapAdi, mEditTextKitapLink;
    private String kisiid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_send_admin_main, container, false);

        SharedPreferences prefs2 = getActivity().getSharedPreferences("sharedpoemiaid", Context.MODE_PRIVATE);
        kisiid = prefs2.getString("poemiano", "");

        mEditTextKitapAdi = view.findViewById(R.id.mEditTextKitapAdi);
        mEditTextKitapLink = view.findViewById(R.id.mEditTextKitapLink);
        Button mButtonKitapGonder = view.findViewById(R.id.mButtonKitapGonder);

        mButtonKitapGonder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String kitapAdi = mEditTextKitapAdi.getText().toString().trim();
                String kitapLink = mEditTextKitapLink.getText().toString().trim();
                // Both fields are needed: the admins list a book by its name and open it by its
                // store address.
                if (kitapAdi.equals("") || kitapLink.equals("")) {
                    displayToast(getText(R.string.lutfendoldurunh).toString());
                } else {
                    sendToAdminWservice(kisiid, kitapAdi + "\n" + kitapLink);
                    displayToast(getText(R.string.message_send).toString());
                    hideKeyboard(v);
                    // The toast shows as soon as the request is queued, before the server
                    // answers, and the form closes back to the book list.
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        });

        return view;
    }

    /**
     * Sends user_id and comment as POST form fields, as the admin message of the other screens.
     * The response body is not read, and errors are ignored.
     */
    private void sendToAdminWservice(final String userId, final String comment) {

        StringRequest stringRequest = new StringRequest(Request.Method.POST, "https://www.backend.example/telriza/sendToAdminN.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("user_id", userId);
                params.put("comment", comment);
                return params;
            }
        };
        // getActivity() is read now, while the fragment is still attached; the queue is the
        // application's, so the request outlives the closed form.
        MySingleton.getmInstance(getActivity()).addToRequestque(stringRequest);
    }

    private void hideKeyboard(View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    private void displayToast(String message) {
        Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
