// Stand-in for the support library's compat activity that every page extends: a plain Activity.
package f;

public class h_2 extends android.app.Activity {
}
