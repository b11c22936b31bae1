/*
 * Runs the app's main screen: a four-page tab pager of fragments, a navigation drawer whose header
 * shows the Google/Firebase sign-in state, and toolbar actions for search and clearing favorites.
 * onCreate works in a fixed order: it binds the views, builds the sign-in client, refreshes the
 * drawer header, asks for storage permissions, and then attaches the pager, tabs and their
 * listeners. Sign-in goes from startSignIn through onActivityResult and firebaseAuthWithGoogle to
 * handleSignInResult, and ends in updateUi. Page changes set the toolbar subtitle and the
 * visibility of the delete-favorites item. Confirming a delete clears the database on an executor
 * while resetting the favorites fragment on the main thread.
 */
package lorronix.wall.bucket;

import android.Manifest;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;

import timber.log.Timber;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import ru.dimorinny.floatingtextbutton.FloatingTextButton;

import lorronix.wall.bucket.fragments.CategoriesFragment;
import lorronix.wall.bucket.fragments.DownloadedFragment;
import lorronix.wall.bucket.fragments.ExploreFragment;
import lorronix.wall.bucket.fragments.FavoriteFragment;
import lorronix.wall.bucket.models.Wallpaper;
import lorronix.wall.bucket.util.ExecutorHolder;

/**
 * Handles drawer item selection and implements c_2.b_2, whose three callbacks below only write log
 * lines.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, com.a.a.a.a.c_2.b_2 {

    /**
     * Ties the launch in startSignIn to the matching branch in onActivityResult; results that come
     * back with any other code, such as 0 from the search launch, are ignored there.
     */
    private final int requestCode = 100;
    /**
     * styleTabIcons applies these icons by tab index, so their order must match the page order in
     * FragmentAdapter.getItem (explore, categories, favorites, downloads). The array must also
     * hold at least as many entries as there are tabs, or indexing throws.
     */
    private int[] tabIcons = {
            R.drawable.ic_explore,
            R.drawable.ic_categories,
            R.drawable.ic_favourite,
            R.drawable.ic_download
    };

    /**
     * These view fields are filled by ButterKnife.bind in onCreate through
     * MainActivity_ViewBinding and stay null until that call.
     */
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navView)
    NavigationView navigationView;
    private FirebaseAuth firebaseAuth;
    List<Wallpaper> items = new ArrayList<>();
    GoogleSignInOptions signInOptions;
    GoogleSignInClient googleSignInClient;
    /**
     * FragmentAdapter.getItem stores the fragments it creates in these fields so the activity can
     * reach them directly; onDeleteConfirmed dereferences favoritesFragment.
     */
    ExploreFragment exploreFragment;
    CategoriesFragment categoriesFragment;
    FavoriteFragment favoritesFragment;
    DownloadedFragment downloadsFragment;
    private com.a.a.a.a.c_2 billingProcessor;
    /**
     * Reassigned every time showDonateDialog inflates a new dialog.
     */
    private ViewPager levelsPager;
    /**
     * Stays null until onCreateOptionsMenu runs, which is why setDeleteMenuVisible guards its use.
     */
    private MenuItem deleteFavsMenuItem;

    /**
     * Positive-button handler of the exit dialog built in onBackPressed.
     */
    private void onExitConfirmed(DialogInterface dialogInterface, int i) {
        finish();
    }

    /**
     * Receives the dialog from the click lambda in showDonateDialog so it can close it before
     * showing the toast.
     */
    private void onPurchaseClicked(AlertDialog dialog, View view) {
        dialog.dismiss();
        Toast.makeText(this, "Purchasing", Toast.LENGTH_SHORT).show();
    }

    private void onRestoreClicked(View view) {
        Toast.makeText(this, "Restoring", Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns the Google ID token into a Firebase credential. Because the listener is registered
     * with this activity, the result is delivered to handleSignInResult only while the activity is
     * active.
     */
    private void firebaseAuthWithGoogle(GoogleSignInAccount acct) {
        AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, this::handleSignInResult);
    }

    /**
     * When the task fails, user stays null, so updateUi shows the signed-out header in addition to
     * the error toast.
     */
    private void handleSignInResult(Task task) {
        FirebaseUser user = null;
        if (task.isSuccessful()) {
            user = firebaseAuth.getCurrentUser();
        } else {
            Toast.makeText(this, "Error signing in.", Toast.LENGTH_SHORT).show();
        }
        updateUi(user);
    }

    /**
     * Rebuilds the drawer header for the given user. It is called with the cached Firebase user at
     * startup, with the new user after sign-in, and with null after sign-out. The sign-in click
     * listener is set again on every call and replaces the previous one.
     */
    private void updateUi(FirebaseUser user) {
        View headerView = navigationView.getHeaderView(0);
        ImageView userCurWall = headerView.findViewById(R.id.userCurWall);
        TextView userName = headerView.findViewById(R.id.userName);
        TextView userEmail = headerView.findViewById(R.id.userEmail);
        CircularImageView userPhoto = headerView.findViewById(R.id.userProfileImage);
        SignInButton signInButton = headerView.findViewById(R.id.signInBtn);
        signInButton.setOnClickListener(this::onSignInClicked);
        String url = "https://firebasestorage.googleapis.com/v0/b/project-id.example/o/bg.png?alt=media&token=YOUR_STORAGE_TOKEN";

        // The header background is cached in memory and on disk, so repeated updateUi calls reuse
        // it instead of downloading it again.
        ImageLoader.getInstance().displayImage(url, userCurWall,
                new DisplayImageOptions
                        .Builder()
                        .displayer(new SimpleBitmapDisplayer())
                        .cacheInMemory(true)
                        .cacheOnDisk(true)
                        .build());

        // A signed-in user hides the button and shows photo, name and email; a null user does the
        // reverse.
        if (user != null) {
            signInButton.setVisibility(View.GONE);
            userPhoto.setVisibility(View.VISIBLE);
            userName.setVisibility(View.VISIBLE);
            userEmail.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(String.valueOf(user.getPhotoUrl()), userPhoto);
            userName.setText(user.getDisplayName());
            userEmail.setText(user.getEmail());
        } else {
            signInButton.setVisibility(View.VISIBLE);
            userName.setVisibility(View.GONE);
            userEmail.setVisibility(View.GONE);
            userPhoto.setVisibility(View.GONE);
        }
    }

    /**
     * getSupportActionBar returns null until setSupportActionBar runs in onCreate, hence the
     * check.
     */
    private void setSubtitle(String subtitle) {
        if (getSupportActionBar() != null)
            getSupportActionBar().setSubtitle(subtitle);
    }

    /**
     * If a page change arrives before onCreateOptionsMenu has set deleteFavsMenuItem, the
     * NullPointerException is printed and the call has no effect.
     */
    private void setDeleteMenuVisible(boolean isVisible) {
        try {
            deleteFavsMenuItem.setVisible(isVisible);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }

    private static void onDeleteCancelled(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }

    private void onSignInClicked(View view) {
        startSignIn();
    }

    /**
     * The database delete runs on the shared executor, but the UI is reset right away on the main
     * thread without waiting for it: the adapter is emptied, the static count is set to 0 and the
     * empty state is shown.
     */
    private void onDeleteConfirmed(DialogInterface dialogInterface, int i) {
        ExecutorHolder.getInstance().getExecutor().execute(MainActivity::deleteAllFavorites);
        favoritesFragment.adapter.clearWallpapers();
        FavoriteFragment.favoriteCount = 0;
        favoritesFragment.updateEmptyState(0);
    }

    /**
     * Opens the Google account picker; its result comes back to onActivityResult under
     * requestCode.
     */
    private void startSignIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, requestCode);
    }

    /**
     * Logs the throwable's localized message; errorCode is not used.
     */
    @Override
    public void a(int errorCode, Throwable error) {
        Timber.d("onBillingError: %s", error.getLocalizedMessage());
    }

    /**
     * Writes a log line only; nothing else depends on this callback.
     */
    @Override
    public void v_() {
        Timber.d("onBillingInitialized: true");
    }

    @Override
    public void u_() {
        Timber.d("onBillingRestored: true");
    }

    /**
     * Returning true marks a drawer item as handled and shows it as selected. Donate breaks
     * instead of returning, so it falls through to return false, as do unknown ids.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.menuDonate:
                drawerLayout.closeDrawer(Gravity.START);
                showDonateDialog();
                break;
            case R.id.menuContactDev:
                try {
                    // ACTION_SENDTO with a bare mailto: URI limits matches to email apps.
                    // resolveActivity checks that one exists before launching; otherwise a toast
                    // is shown.
                    Intent intent = new Intent(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@developer.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Regarding Wall Bucket");
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(getApplicationContext(), "No Email App Found!", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            case R.id.menuAbout:
                drawerLayout.closeDrawer(Gravity.START);
                startActivity(new Intent(this, AboutActivity.class));
                return true;
            case R.id.menuShareApp:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the shareText string resource with the package name appended
                // directly.
                intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.shareText) + getPackageName());
                try {
                    startActivity(Intent.createChooser(intent, "Share app using"));
                } catch (ActivityNotFoundException e) {
                    // no app can handle the share intent
                }
                return true;
            case R.id.menuRateApp:
                // The Play Store app's market URI is tried first. An ActivityNotFoundException,
                // meaning no app handles it, falls back to the web page. NO_HISTORY keeps the
                // store off this back stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it in its
                // own task.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                        | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
                drawerLayout.closeDrawer(Gravity.START);
                return true;
            case R.id.menuRetrieveFav:
                Toast.makeText(this, "Coming soon...", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.menuUploadFav:
                Toast.makeText(this, "Coming soon...", Toast.LENGTH_SHORT).show();
                return true;
            case R.id.menuSignOut:
                // The app signs out of both Firebase and the Google client so the next startSignIn
                // offers account choice again; updateUi(null) then restores the signed-out header.
                FirebaseAuth.getInstance().signOut();
                googleSignInClient.signOut();
                updateUi(null);
                return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                assert account != null;
                firebaseAuthWithGoogle(account);
            } catch (ApiException apiException) {
                Timber.d("Google sign in failed %s", apiException.getLocalizedMessage());
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            new AlertDialog.Builder(this, R.style.MyDialogTheme)
                    .setTitle(getResources().getString(R.string.exitTitle))
                    .setIcon(R.drawable.ic_warning)
                    .setPositiveButton(getResources().getString(R.string.yes), this::onExitConfirmed)
                    .setNegativeButton(getResources().getString(R.string.no), null).create().show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FirebaseApp.initializeApp(this);
        ButterKnife.bind(this);
        // The activity passes itself as the c_2.b_2 callback, so the three overrides above receive
        // its events.
        billingProcessor = com.a.a.a.a.c_2.a(this, getString(R.string.billing_processor_key), this);
        billingProcessor.c();
        AudienceNetworkAds.initialize(this);
        firebaseAuth = FirebaseAuth.getInstance();
        signInOptions = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail().build();
        googleSignInClient = GoogleSignIn.getClient(this, signInOptions);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        navigationView.setNavigationItemSelectedListener(this);
        drawerToggle.syncState();
        // This call must follow bind because it reads the navigation header; getCurrentUser
        // returns the persisted user, or null when nobody is signed in.
        updateUi(firebaseAuth.getCurrentUser());
        requestStoragePermissions();
        setupRatePrompt();
        new com.b.a.a.a_2(this)
                .a(false)
                .a("")
                .a(R.mipmap.ic_launcher_round)
                .a();
        // The subtitle for page 0 is set here because PageTitleListener is not called for the page
        // shown at startup.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setSubtitle(getResources().getString(R.string.explore_intro));
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager()));
        viewPager.setCurrentItem(0);
        // A limit of 5 is higher than the 3 neighbours any of the four pages can have, so every
        // fragment is created and kept, which keeps the cached fragment fields filled.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new PageTitleListener());
        // setupWithViewPager builds the tabs from the adapter, so styleTabIcons must run after it
        // for getTabAt to find them.
        tabs.setupWithViewPager(viewPager);
        tabs.addOnTabSelectedListener(new TabColorListener());
        styleTabIcons();
    }

    /**
     * Read and write storage are requested together. Only when both are granted is the download
     * folder created; otherwise the app's settings page opens so the user can grant them there.
     */
    private void requestStoragePermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                        /*
                            Creating Directory in the external directory in the user's device
                            which will help to store downloaded wallpapers
                         */
                            createDownloadDir();
                        } else {
                            Toast.makeText(MainActivity.this, getResources().getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The request continues straight to the system dialog without showing a
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                }).onSameThread().check();
    }

    /**
     * Builds a two-level folder path under the external storage root. mkdirs creates any missing
     * levels in one call, and its boolean result is not checked. Exceptions are only logged.
     */
    private void createDownloadDir() {
        try {
            String path = Environment.getExternalStorageDirectory().getPath();
            String extPath = path + "/Wall Bucket";
            File wallBucketDir = new File(extPath + "/WallBucket Downloads");
            if (!wallBucketDir.exists()) {
                wallBucketDir.mkdirs();
            }
        } catch (Exception ex) {
            Timber.d(ex.getLocalizedMessage());
        }
    }

    /**
     * openPlayStore is registered as the int callback here.
     */
    private void setupRatePrompt() {
        b.a.a.a_2.a((Context) this)
                .b(1)
                .a(4)
                .c(1)
                .a(true)
                .b(false)
                .a(this::openPlayStore)
                .a();
        b.a.a.a_2.a(this);
    }

    /**
     * Only the value 0 opens the store: the market URI first, then the https page if no app
     * handles it. Any other value does nothing.
     */
    private void openPlayStore(int i) {
        if (i == 0) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException exception) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
    }

    /**
     * The first loop sets each icon from tabIcons by index. The second loop tints index 0 with the
     * selected colour and every other tab with the hint colour, matching setCurrentItem(0).
     * requireNonNull throws if a tab or its icon is missing.
     */
    private void styleTabIcons() {
        for (int i = 0; i < tabs.getTabCount(); i++) {
            Objects.requireNonNull(tabs.getTabAt(i)).setIcon(tabIcons[i]);
        }
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (i == 0) {
                Objects.requireNonNull(Objects.requireNonNull(tabs.getTabAt(i)).getIcon()).setColorFilter(getResources().getColor(R.color.tabSelected), PorterDuff.Mode.SRC_IN);
            } else {
                Objects.requireNonNull(Objects.requireNonNull(tabs.getTabAt(i)).getIcon()).setColorFilter(getResources().getColor(R.color.textColorHint), PorterDuff.Mode.SRC_IN);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The delete item starts hidden; PageTitleListener shows it only on the favorites page.
        getMenuInflater().inflate(R.menu.menu, menu);
        deleteFavsMenuItem = menu.findItem(R.id.menu_del_favs);
        deleteFavsMenuItem.setVisible(false);
        return true;
    }

    /**
     * Views are looked up on the inflated dialogView, which exists whether or not the dialog is
     * showing. The page-change listener does nothing, and the pay lambda captures this dialog so
     * onPurchaseClicked can dismiss it.
     */
    private void showDonateDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_inappbilling, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.MyDialogTheme)
                .setView(dialogView)
                .create();
        dialog.show();

        FloatingTextButton payBtn = dialogView.findViewById(R.id.payBtn);
        FloatingTextButton restoreBtn = dialogView.findViewById(R.id.restoreBtn);
        levelsPager = dialogView.findViewById(R.id.levelsViewPager);
        levelsPager.setAdapter(new BillingLevelAdapter());
        levelsPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int state) {
            }
        });
        payBtn.setOnClickListener(view -> {
            onPurchaseClicked(dialog, view);
        });
        restoreBtn.setOnClickListener(this::onRestoreClicked);
    }

    @Override
    protected void onDestroy() {
        if (billingProcessor != null) {
            billingProcessor.d();
        }

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_del_favs:
                // The confirmation dialog appears only when the static favorites count is nonzero;
                // the item reports handled in either case.
                if (FavoriteFragment.favoriteCount != 0) {
                    try {
                        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialogTheme);
                        builder.setCancelable(true);
                        builder.setIcon(R.drawable.ic_warning);
                        builder.setTitle(getResources().getString(R.string.delete_warning));
                        builder.setMessage(getResources().getString(R.string.delete_warning_msg));
                        builder.setPositiveButton(getResources().getString(R.string.yes), this::onDeleteConfirmed);
                        builder.setNegativeButton(getResources().getString(R.string.no), MainActivity::onDeleteCancelled);
                        builder.show();
                    } catch (Exception e) {
                        Toast.makeText(this, getResources().getString(R.string.delete_error), Toast.LENGTH_SHORT).show();
                    }
                }
                return true;

            case R.id.menu_search:
                // A shared-element transition named "search" runs from the toolbar's search view
                // into SearchActivity. Request code 0 differs from requestCode, so
                // onActivityResult ignores its result.
                Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(MainActivity.this, toolbar.findViewById(R.id.menu_search), "search").toBundle();
                Intent intent = new Intent(MainActivity.this, SearchActivity.class);
                startActivityForResult(intent, 0, bundle);
                return true;

            case android.R.id.home:
                // The toolbar home button opens the drawer from the start edge.
                drawerLayout.openDrawer(Gravity.START);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the executor thread from onDeleteConfirmed, using the application's static favorite
     * database.
     */
    private static void deleteAllFavorites() {
        WallBucketApplication.favoriteDatabase.favoriteDao().deleteAll();
    }

    /**
     * FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for a
     * position; each new fragment is also stored in the activity's fields. Positions outside 0–3
     * return null, and getCount's 4 matches the length of tabIcons.
     */
    private class FragmentAdapter extends FragmentPagerAdapter {

        FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    if (exploreFragment == null) {
                        exploreFragment = new ExploreFragment();
                        return exploreFragment;
                    } else
                        return exploreFragment;

                case 1:
                    if (categoriesFragment == null) {
                        categoriesFragment = new CategoriesFragment();
                        return categoriesFragment;
                    } else
                        return categoriesFragment;

                case 2:
                    if (favoritesFragment == null) {
                        favoritesFragment = new FavoriteFragment();
                        return favoritesFragment;
                    } else
                        return favoritesFragment;

                case 3:
                    if (downloadsFragment == null) {
                        downloadsFragment = new DownloadedFragment();
                        return downloadsFragment;
                    }
                    break;

                default:
                    break;
            }
            return null;
        }

        @Override
        public int getCount() {
            return 4;
        }
    }

    /**
     * Keeps the subtitle and the delete item in step with the selected page; only favorites,
     * position 2, shows the delete item.
     */
    private class PageTitleListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    setSubtitle(getResources().getString(R.string.explore_intro));
                    setDeleteMenuVisible(false);
                    break;
                case 1:
                    setSubtitle(getResources().getString(R.string.category_intro));
                    setDeleteMenuVisible(false);
                    break;
                case 2:
                    setSubtitle(getResources().getString(R.string.fav_intro));
                    setDeleteMenuVisible(true);
                    break;
                case 3:
                    // The downloaded string is a format resource, here filled with an empty
                    // argument.
                    setSubtitle(getResources().getString(R.string.downloaded, ""));
                    setDeleteMenuVisible(false);
                    break;
            }
        }
    }

    /**
     * Tints the selected icon with tabSelected and the unselected one with textColorHint, the same
     * colours styleTabIcons uses; reselecting a tab changes nothing.
     */
    private class TabColorListener implements TabLayout.OnTabSelectedListener {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int tabSelected = ContextCompat.getColor(getApplicationContext(), R.color.tabSelected);
            Objects.requireNonNull(tab.getIcon()).setColorFilter(tabSelected, PorterDuff.Mode.SRC_IN);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            int textColorPrimary = ContextCompat.getColor(getApplicationContext(), R.color.textColorHint);
            Objects.requireNonNull(tab.getIcon()).setColorFilter(textColorPrimary, PorterDuff.Mode.SRC_IN);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    }

    /**
     * Serves three pages, each a fresh inflation of item_billing_level with nothing that depends
     * on position. instantiateItem returns the view itself as the page key, so isViewFromObject
     * can compare by identity, and destroyItem removes that same view.
     */
    private class BillingLevelAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            LayoutInflater inflater = LayoutInflater.from(container.getContext());
            View pageView = inflater.inflate(R.layout.item_billing_level, container, false);
            container.addView(pageView);
            return pageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object view) {
            container.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View page, Object object) {
            return object == page;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
}
