/*
 * Turns off the shifting animation of a BottomNavigationView. It sets the private mShiftingMode
 * flag on the view's first child by reflection, then sets each item's checked state again so the
 * items redraw in the new mode. If the field is missing or cannot be reached, the exception is
 * swallowed and the view is left as it was.
 */
package com.telriza.telriza.telriza;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.lang.reflect.Field;

public class BottomNavigationViewHelper {
    public static void removeShiftMode(BottomNavigationView view) {
        // Assumes the first child is the menu view; any other child type fails this cast.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Access is switched back off once the flag has been written.
            shiftingMode.setAccessible(false);
            // Passing each item its current checked state again makes it refresh its look under
            // the new mode.
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {

        } catch (IllegalAccessException e) {

        }
    }
}
