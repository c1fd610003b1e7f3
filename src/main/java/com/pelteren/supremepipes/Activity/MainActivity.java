package com.pelteren.supremepipes.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.google.android.material.navigation.NavigationView;
import com.pelteren.supremepipes.R;
import com.pelteren.supremepipes.WorkManger.RefreshScheduler;
import com.pelteren.supremepipes.fragment.AboutUs;
import com.pelteren.supremepipes.fragment.DistributorLocatorFragment;
import com.pelteren.supremepipes.fragment.MainFragment;
import com.pelteren.supremepipes.fragment.MyFavourites;
import com.pelteren.supremepipes.fragment.MyOrders;
import com.pelteren.supremepipes.fragment.MyProfile;
import com.pelteren.supremepipes.fragment.NewArrivals;
import com.pelteren.supremepipes.fragment.Notification;
import com.pelteren.supremepipes.fragment.RateApp;
import com.pelteren.supremepipes.fragment.RefreshDataFragment;
import com.pelteren.supremepipes.fragment.SendEnquiry;
import com.pelteren.supremepipes.fragment.Share;
import com.pelteren.supremepipes.utility.SessionManager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Launcher screen: a toolbar and a navigation drawer whose items open the app's fragments in
 * flContent, Home first. Login shows while signed out, My Profile and My Orders while signed in.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    DrawerLayout drawer;
    boolean loggedIn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.inflateMenu(R.menu.activity_main_drawer);
        navigationView.setNavigationItemSelectedListener(this);
        loggedIn = "1".equals(new SessionManager(this).get_login_status());
        Menu menu = navigationView.getMenu();
        menu.findItem(R.id.nav_login).setVisible(!loggedIn);
        menu.findItem(R.id.nav_profile).setVisible(loggedIn);
        menu.findItem(R.id.nav_orders).setVisible(loggedIn);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.flContent, new MainFragment(), "Home").commit();
        }
        RefreshScheduler.refreshDataPeriodicWork();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment = null;
        int id = item.getItemId();
        if (id == R.id.nav_home) {
            fragment = new MainFragment();
        } else if (id == R.id.nav_new_arrivals) {
            fragment = new NewArrivals();
        } else if (id == R.id.nav_favourites) {
            fragment = new MyFavourites();
        } else if (id == R.id.nav_login) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (id == R.id.nav_profile) {
            fragment = new MyProfile();
        } else if (id == R.id.nav_orders) {
            fragment = new MyOrders();
        } else if (id == R.id.nav_distributor_locator) {
            fragment = new DistributorLocatorFragment();
            Bundle bundle = new Bundle();
            bundle.putString("data", "outside");
            fragment.setArguments(bundle);
        } else if (id == R.id.nav_enquiry) {
            fragment = new SendEnquiry();
        } else if (id == R.id.nav_notifications) {
            fragment = new Notification();
        } else if (id == R.id.nav_refresh) {
            fragment = new RefreshDataFragment();
        } else if (id == R.id.nav_about) {
            fragment = new AboutUs();
        } else if (id == R.id.nav_rate) {
            fragment = new RateApp();
        } else if (id == R.id.nav_share) {
            fragment = new Share();
        }
        if (fragment != null) {
            setTitle(item.getTitle());
            getSupportFragmentManager().beginTransaction().replace(R.id.flContent, fragment).commit();
        }
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        menu.findItem(R.id.action_cart).setVisible(loggedIn);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_search) {
            startActivity(new Intent(this, SearchActivity.class));
            return true;
        } else if (id == R.id.action_item_code) {
            startActivity(new Intent(this, SearchItemCodeActivity.class));
            return true;
        } else if (id == R.id.action_cart) {
            startActivity(new Intent(this, MyCartActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
