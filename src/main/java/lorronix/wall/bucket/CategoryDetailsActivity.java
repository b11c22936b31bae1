/*
 * Shows the wallpapers of one category in a three-column grid with a banner ad below it. onCreate
 * reads the category name from the launching intent and checks connectivity. It then either shows
 * the offline views or calls loadWallpapers, which wraps a single Firebase read of
 * walls/<category> in an Observable. The resulting list is appended to the wallpapers list the
 * adapter shares, and the adapter is refreshed. The subscription's Disposable is kept so onDestroy
 * can drop a read that is still running.
 */
package lorronix.wall.bucket;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lorronix.wall.bucket.adapters.CategoryWallpapersAdapter;
import lorronix.wall.bucket.models.Wallpaper;
import lorronix.wall.bucket.util.DeviceUtils;
import lorronix.wall.bucket.util.SpacingItemDecoration;

public class CategoryDetailsActivity extends AppCompatActivity {

    /**
     * The single list the adapter displays. onNext only appends to it, so entries are never
     * removed while the screen is alive.
     */
    private ArrayList<Wallpaper> wallpapers = new ArrayList<>();
    /**
     * Null when the launching intent lacks the extra. It serves both as the toolbar subtitle and
     * as the database child key.
     */
    private String categoryName;
    private AdView adView;
    private Unbinder unbinder;
    /**
     * Set in onSubscribe, then disposed on completion and again in onDestroy if it is non-null.
     */
    private Disposable disposable;
    /**
     * Assigned in loadWallpapers before the Observable is created, because fetchWallpapers reads
     * it at subscription time.
     */
    private DatabaseReference databaseReference;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.detailsCategory_rv)
    RecyclerView recyclerView;
    @BindView(R.id.noNetImg)
    ImageView noNetImage;
    @BindView(R.id.noNetText)
    TextView noNetText;
    @BindView(R.id.bannerAdView)
    FrameLayout bannerAd;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private CategoryWallpapersAdapter adapter;

    private void goBack(View view) {
        onBackPressed();
    }

    /**
     * Registers a one-shot listener on databaseReference. When data arrives, each child becomes a
     * Wallpaper built from its id, wu and wfu values, and the whole list is emitted once before
     * completing. A child without wfu makes requireNonNull throw inside the listener, so nothing
     * is emitted for that read. A cancellation sends neither a value nor an error.
     */
    private void fetchWallpapers(ObservableEmitter<List<Wallpaper>> emitter) {
        databaseReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                ArrayList<Wallpaper> walls = new ArrayList<>();
                for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                    String id = snapshot.child("id").getValue(String.class);
                    String urlSmall = snapshot.child("wu").getValue(String.class);
                    String urlBig = snapshot.child("wfu").getValue(String.class);

                    // Every item gets the extension ".jpg". id and urlSmall may be null; only
                    // urlBig is checked.
                    walls.add(new Wallpaper(urlSmall, Objects.requireNonNull(urlBig), ".jpg", id));
                }
                // One emission per subscription. The list holds the children in snapshot order and
                // is empty when the category has none.
                emitter.onNext(walls);
                emitter.onComplete();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // a cancelled read is ignored
            }
        });
    }

    private void loadWallpapers() {
        // The spinner stays up until onNext or onError hides it.
        progressBar.setIndeterminate(true);
        progressBar.setVisibility(View.VISIBLE);

        databaseReference = FirebaseDatabase.getInstance().getReference("walls").child(categoryName);
        // subscribeOn moves the subscription, and with it the listener registration, onto an io
        // thread. observeOn delivers onNext, onError and onComplete on the main thread, where
        // views may be touched.
        wallpaperObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<List<Wallpaper>>() {
                    @Override
                    public void onSubscribe(Disposable newDisposable) {
                        disposable = newDisposable;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        noNetImage.setVisibility(View.VISIBLE);
                        noNetText.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(List<Wallpaper> wallpaperList) {
                        // Results that arrive after the activity has begun finishing are dropped,
                        // because the bound views may already be cleared.
                        if (!isFinishing()) {
                            wallpapers.addAll(wallpaperList);
                            adapter.notifyDataSetChanged();
                            progressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Completion follows the single onNext, so the stored disposable is
                        // released here. A later dispose in onDestroy on the same disposable has
                        // no further effect.
                        disposable.dispose();
                    }
                });

    }

    /**
     * Each subscribe runs fetchWallpapers afresh with a new emitter, so one subscription means one
     * database read.
     */
    private Observable<List<Wallpaper>> wallpaperObservable() {
        return Observable.create(this::fetchWallpapers);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_details);

        unbinder = ButterKnife.bind(this);

        // This replaces the field's initial list. It must stay the only assignment, because the
        // adapter and onNext must share this instance.
        wallpapers = new ArrayList<>();
        categoryName = getIntent().getStringExtra("category name");

        // the toolbar serves as the action bar
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        toolbar.setNavigationOnClickListener(this::goBack);


        // Any exception here, including the one for a null getSupportActionBar(), is printed and ignored, leaving
        // the default title.
        try {
            Objects.requireNonNull(getSupportActionBar()).setSubtitle(categoryName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the offline branch skips loading. The grid and adapter below are set up in both
        // cases, so an empty grid sits under the offline views.
        if (!DeviceUtils.isNetworkConnected(getApplicationContext())) {
            noNetImage.setVisibility(View.VISIBLE);
            noNetText.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        } else {
            noNetText.setVisibility(View.GONE);
            noNetImage.setVisibility(View.GONE);
            // The adapter is created further below. onNext calls adapter.notifyDataSetChanged(), so
            // results must not be delivered before that assignment.
            loadWallpapers();
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));

        adapter = new CategoryWallpapersAdapter(wallpapers, this);
        recyclerView.setAdapter(adapter);

        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(this, R.dimen.grid_spacing);
        recyclerView.addItemDecoration(itemDecoration);

        // Keeps up to 15 offscreen item views ready for reuse without rebinding.
        recyclerView.setItemViewCacheSize(15);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        // The banner is created in code and added to the bannerAd frame before loading starts.
        adView = new AdView(this, "YOUR_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        AdSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        bannerAd.addView(adView);
        adView.loadAd();

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // On each error another load is requested at once, and then the message is logged.
                adView.loadAd();
                Timber.d("Ad Error %s", adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Clicks and impressions are reported through the application class, using this
                // screen's labels.
                WallBucketApplication.logAdClick("Category Ad Clicked");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                WallBucketApplication.logAdImpression("Category Ad Impression");
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A read still running is dropped, and the banner let go.
        if (disposable != null) disposable.dispose();
        // adView is a plain field rather than a binding, and onCreate always creates it, so it is
        // still usable here before unbind.
        adView.destroy();
        // After this the bound views are null. onNext checks isFinishing() before touching them.
        unbinder.unbind();
    }
}
