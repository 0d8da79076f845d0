package app.screens.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.braritia.easystatussaver.main.MainActivity;

public class DrawerOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public DrawerOpenListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        DrawerLayout drawerLayout = this.activity.drawerLayout;
        // Gravity.START
        int gravity = 8388611;
        // If no drawer exists at that gravity, the click throws IllegalArgumentException instead
        // of being ignored.
        drawerLayout.openDrawer(gravity);
    }
}
