package app.screens.main;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.support.text.StringHelpers;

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
        View drawerView = drawerLayout.e(gravity);
        // If no drawer exists at that gravity, the click throws IllegalArgumentException instead
        // of being ignored.
        if (drawerView != null) {
            drawerLayout.q(drawerView, true);
            return;
        }
        StringBuilder message = StringHelpers.newBuilder("No drawer view found with gravity ");
        // The message names the gravity through DrawerLayout.j rather than the raw number.
        message.append(DrawerLayout.j(gravity));
        throw new IllegalArgumentException(message.toString());
    }
}
