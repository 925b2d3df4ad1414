/*
 * Declares an activity with no members beyond what AppCompatActivity provides.
 */
package com.telriza.telriza.telriza;

import androidx.appcompat.app.AppCompatActivity;

public class SiirYaz extends AppCompatActivity  {

}
