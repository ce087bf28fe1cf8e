// Stand-in for the support library's compat activity that every page extends: a plain Activity.
package androidx.appcompat.app;

public class AppCompatActivity extends android.app.Activity {
}
