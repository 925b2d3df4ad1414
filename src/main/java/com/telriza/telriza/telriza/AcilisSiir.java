/*
 * Shows an introductory text screen. onCreate joins ten string resources into one TextView. The
 * continue button writes false under "firstrun" in the "firstrun" preferences, opens AcilisEkrani,
 * and finishes this activity so it is not left on the back stack.
 */
package com.telriza.telriza.telriza;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AcilisSiir extends AppCompatActivity{

    private TextView acilissiir;
    private Button devam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acilis_siir);

        acilissiir=findViewById(R.id.textView14);
        // The pieces are joined with no separator, so any spacing or line breaks must already be
        // inside the string resources; reordering the calls reorders the text.
        acilissiir.setText(getText(R.string.siirdiyarina).toString()+getText(R.string.aslindasiirlerin).toString()+getText(R.string.sozleriniolumsuz).toString()+getText(R.string.kisacik).toString()+getText(R.string.minikminik).toString()+getText(R.string.birkaleme).toString()+getText(R.string.enonemlisi).toString()+getText(R.string.sanati).toString()+getText(R.string.siirlerin).toString()+getText(R.string.hos).toString());

        devam=findViewById(R.id.button);
        devam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SharedPreferences.Editor editor = getSharedPreferences("firstrun", MODE_PRIVATE).edit();
                editor.putBoolean("firstrun", false);
                // commit writes synchronously, so the flag is stored before AcilisEkrani is
                // started.
                editor.commit();
                Intent intent=new Intent();
                intent=new Intent(AcilisSiir.this,AcilisEkrani.class);
                startActivity(intent);
                AcilisSiir.this.finish();

            }
        });




    }




}
