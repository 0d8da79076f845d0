package app.screens.main;

import android.view.Gravity;
import android.view.View;

import com.braritia.easystatussaver.main.MainActivity;

public class DrawerOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerOpenListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        // If no drawer exists at the start edge, the click throws IllegalArgumentException instead
        // of being ignored.
        this.activity.drawerLayout.openDrawer(Gravity.START);
    }
}
