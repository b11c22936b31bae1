/*
 * Shows a static about screen. onCreate inflates the layout, binds its views through ButterKnife,
 * makes the toolbar the action bar with a back arrow, loads two remote images into image views,
 * and attaches click listeners that open fixed web pages with ACTION_VIEW intents. onDestroy
 * releases the bindings made in onCreate, so the bound view fields must not be read after it.
 */
package lorronix.wall.bucket;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;

public class AboutActivity extends AppCompatActivity {

    @BindView(R.id.instagram)
    ImageView instagram;
    @BindView(R.id.twitter)
    ImageView twitter;
    @BindView(R.id.linkedIn)
    ImageView linkedIn;
    @BindView(R.id.codingScreen)
    ImageView codingScreen;
    @BindView(R.id.profileImage)
    ImageView profileImage;
    @BindView(R.id.moreFromDev)
    CardView moreFromDev;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Returned by ButterKnife.bind in onCreate and used once in onDestroy to null the bound view
     * fields.
     */
    private Unbinder unbinder;

    /**
     * Opens the developer store page in whichever app handles the link. If no activity can take
     * the intent, a short toast is shown instead of letting ActivityNotFoundException escape. The
     * view argument is unused and only lets the method serve as a View.OnClickListener reference.
     */
    private void openPlayStoreProfile(View view) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/dev?id=0000000000000000000")));
        } catch (ActivityNotFoundException anf) {
            Toast.makeText(this, ":(", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Builds a VIEW intent for a fixed profile address and passes it to startActivity. The view
     * parameter is there only so the method fits as a click listener.
     */
    private void openLinkedIn(View view) {
        Uri uri = Uri.parse("https://www.linkedin.com/in/sample-dev");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void openTwitter(View view) {
        Uri uri = Uri.parse("https://twitter.com/sample_dev");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private void openInstagram(View view) {
        Uri uri = Uri.parse("https://www.instagram.com/sample.dev/");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Handler for the navigation arrow. It delegates to onBackPressed, so the arrow acts like the
     * system back button.
     */
    private void goBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

        // Binding must come after setContentView, because the views are looked up in the inflated
        // layout. Every bound field used below depends on this call.
        unbinder = ButterKnife.bind(this);

        // the toolbar serves as the action bar
        setSupportActionBar(toolbar);

        // The title is set only when getSupportActionBar() returns non-null. Otherwise the screen keeps its default
        // title.
        if (getSupportActionBar() != null)
            getSupportActionBar().setSubtitle(getResources().getString(R.string.menu_about));

        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        toolbar.setNavigationOnClickListener(this::goBack);


        String myPhotoLink = "https://firebasestorage.googleapis.com/v0/b/sample-project.appspot.com/o/me.jpg?alt=media&token=YOUR_TOKEN";
        String myCodeLink = "https://firebasestorage.googleapis.com/v0/b/sample-project.appspot.com/o/codingscreen.jpg?alt=media&token=YOUR_TOKEN";
        // load the remote images into their views
        ImageLoader.getInstance().displayImage(myPhotoLink, profileImage);
        ImageLoader.getInstance().displayImage(myCodeLink, codingScreen);

        // Each listener is a method reference, so onClick's View argument is passed to a private
        // method that ignores it.
        instagram.setOnClickListener(this::openInstagram);
        twitter.setOnClickListener(this::openTwitter);
        linkedIn.setOnClickListener(this::openLinkedIn);
        moreFromDev.setOnClickListener(this::openPlayStoreProfile);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields. A second unbind on the same binder throws.
        unbinder.unbind();
    }

}
