package com.telriza.telriza.telriza;

/**
 * One row of the slide menu: only its title. MainActivity builds the rows from the slidemenu_item
 * array, and SlideMenuAdapter shows the title next to an icon chosen by the row's position.
 */
public class SlideMenuItem {

    private String title;

    public SlideMenuItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
