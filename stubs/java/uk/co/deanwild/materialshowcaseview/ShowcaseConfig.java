// Small replacement for uk.co.deanwild.materialshowcaseview.ShowcaseConfig (a plain stand-in, not
// the library).
package uk.co.deanwild.materialshowcaseview;

/**
 * The pause in milliseconds before each step of a sequence.
 */
public class ShowcaseConfig {

    int delay = 0;

    public void setDelay(int delay) {
        this.delay = delay;
    }
}
