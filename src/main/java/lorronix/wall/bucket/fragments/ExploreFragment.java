/*
 * Shows a two-column grid of wallpapers that WallpaperFetcher fetches on a background thread, with
 * native ads inserted at spaced positions across full rows. onCreateView binds the views and
 * starts the first load. It then sets up the adapter over the shared items list and a scroll
 * listener that fetches another batch at the bottom of the grid. Each completed batch increments
 * the static currentPage and requests one native ad, which onAdLoaded places at nextAdPosition.
 * When offline or on a failed first load, the no-network image, text and retry button appear.
 */
package lorronix.wall.bucket.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import lorronix.wall.bucket.R;
import lorronix.wall.bucket.WallBucketApplication;
import lorronix.wall.bucket.adapters.ExploreAdapter;
import lorronix.wall.bucket.models.Wallpaper;
import lorronix.wall.bucket.util.DeviceUtils;
import lorronix.wall.bucket.util.SpacingItemDecoration;
import lorronix.wall.bucket.util.WallpaperFetcher;

public class ExploreFragment extends Fragment {
    /**
     * Static, so the value is shared by all instances. It goes up after each completed batch and
     * is reset to 1 in onDestroyView().
     */
    public static int currentPage = 1;
    public static int pageCount = 0;

    /**
     * Set when a scroll-triggered load subscribes and cleared when it completes or fails.
     */
    private boolean isLoadingMore = false;
    private int adInterval = 12;
    /**
     * The first ad goes at index 12 / 3 = 4. Each placed ad then moves the slot on by 13, to 17,
     * then 30, leaving 12 wallpapers between ads.
     */
    private int nextAdPosition = adInterval / 3;

    private Context context;
    /**
     * Holds both Wallpaper and Ad objects in grid order; the adapter reads this same list.
     */
    private List<Object> items;
    private ExploreAdapter adapter;
    private Unbinder unbinder;

    /**
     * The most recent subscription, shared by the first load and the scroll loads, so
     * onDestroyView can dispose whichever is running.
     */
    private Disposable disposable;

    @BindView(R.id.exploreRv) RecyclerView recyclerView;
    @BindView(R.id.loadingBar) ProgressBar progressBar;
    @BindView(R.id.noNetImg) ImageView noNetImage;
    @BindView(R.id.retryBtn) Button retryBtn;
    @BindView(R.id.noNetText) TextView noNetText;
    @BindView(R.id.loadingWallText) TextView loadingWallTxt;
    @BindView(R.id.loadingMore) ProgressBar loadMore;
    @BindView(R.id.exploreRoot) RelativeLayout root;

    public ExploreFragment() {
    }

    /**
     * Runs on the io scheduler and emits the whole fetched batch as one item. Observable.create
     * routes an exception thrown by the fetch to onError.
     */
    private static void emitWallpapers(ObservableEmitter<List<Wallpaper>> emitter){
        emitter.onNext(WallpaperFetcher.fetchPapersWallpapers());
        emitter.onComplete();
    }

    /**
     * true shows the progress bar and loading text and hides the no-network controls; false does
     * the reverse. The grid's visibility is left unchanged.
     */
    private void setLoadingState(boolean isLoading){
        if (isLoading){
            noNetImage.setVisibility(View.INVISIBLE);
            retryBtn.setVisibility(View.GONE);
            noNetText.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            loadingWallTxt.setVisibility(View.VISIBLE);

        } else {
            noNetImage.setVisibility(View.VISIBLE);
            noNetText.setVisibility(View.VISIBLE);
            retryBtn.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            loadingWallTxt.setVisibility(View.INVISIBLE);
        }
    }

    private Observable<List<Wallpaper>> wallpaperSource(){
        // Each call returns a new cold Observable, so every subscription triggers its own fetch.
        return Observable.create(ExploreFragment::emitWallpapers);
    }

    private void refreshWallpapers(){
        if (DeviceUtils.isNetworkConnected(Objects.requireNonNull(context))){
            // Clears the old items first, which is why onNext notifies a full data-set change.
            items.clear();
            setLoadingState(true);
            // In RxJava the position of subscribeOn does not matter: the fetch runs on io, and the
            // callbacks run on the main thread.
            wallpaperSource().observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Observer<List<Wallpaper>>() {
                        @Override
                        public void onSubscribe(Disposable newDisposable) {
                            disposable = newDisposable;
                        }

                        @Override
                        public void onNext(List<Wallpaper> wallpapers) {
                            items.addAll(wallpapers);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e1) {
                            Timber.v(e1.getCause());
                            // A failed first load shows the retry controls instead of the spinner.
                            setLoadingState(false);
                        }

                        @Override
                        public void onComplete() {
                            // Advanced only when a batch completes, never on error.
                            currentPage++;
                            progressBar.setVisibility(View.GONE);
                            loadingWallTxt.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            loadNativeAd();
                            // The finished subscription is disposed explicitly here.
                            disposable.dispose();
                        }
                    });
        } else{
            Toast.makeText(context,getResources().getString(R.string.connect_to_network),Toast.LENGTH_SHORT).show();
            setLoadingState(false);
        }
    }

    /**
     * Creates a new NativeAd on each call. On a load error, onError calls this method again to
     * request another ad. A NullPointerException during setup is caught and printed.
     */
    private void loadNativeAd(){
        try{
            final NativeAd nativeAd = new NativeAd(context, "YOUR_PLACEMENT_ID");
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

            nativeAd.loadAd();
            nativeAd.setAdListener(new NativeAdListener() {
                @Override
                public void onMediaDownloaded(Ad ad) {}

                @Override
                public void onError(Ad ad, AdError adError) {
                    loadNativeAd();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Insert the ad into the grid and move the next ad slot one interval further
                    if (nextAdPosition <= items.size()){
                        // add(index) also accepts index == size, which appends. With 3 items and
                        // nextAdPosition 4 the ad is dropped, and the slot stays the same for the
                        // next ad.
                        items.add(nextAdPosition,ad);
                        adapter.notifyItemInserted(nextAdPosition);
                        // The +1 counts the ad's own slot, so 12 wallpapers sit between
                        // consecutive ads.
                        nextAdPosition += adInterval + 1;
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Records the click through the application-wide logger.
                    WallBucketApplication.logAdClick("Explore NativeAd Clicked");
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    WallBucketApplication.logAdImpression("Explore NativeAd Impression");
                }
            });
        } catch (NullPointerException e){ e.printStackTrace(); }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(false);
        View v = inflater.inflate(R.layout.fragment_explore,container,false);
        unbinder = ButterKnife.bind(this,v);

        // The context is taken here, not in onCreate, and the first load and the adapter both use
        // it.
        context = getContext();
        items = new ArrayList<>();
        // Started before the adapter exists. Results are delivered on the main thread, which is
        // still running this method, so onNext cannot run before the adapter is assigned.
        refreshWallpapers();

        adapter = new ExploreAdapter(items, getActivity());
        GridLayoutManager manager = new GridLayoutManager(context,2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Ads take the full row, wallpapers one column
                switch (adapter.getItemViewType(position)){
                    case 0:
                        return 1;
                    case 1:
                        return 2;
                    // Any other view type takes one column.
                    default:
                        return 1;
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new SpacingItemDecoration(Objects.requireNonNull(context),
                R.dimen.grid_spacing));

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false at the bottom edge. isLoadingMore is set when
                // the load subscribes and cleared when it ends, so scroll events in between
                // do not start a second load.
                if (!recyclerView.canScrollVertically(1) && !isLoadingMore){
                    // When offline, reaching the bottom silently does nothing.
                    if (DeviceUtils.isNetworkConnected(Objects.requireNonNull(context))){
                        wallpaperSource().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<List<Wallpaper>>() {
                                    @Override
                                    public void onSubscribe(Disposable newDisposable) {
                                        // onSubscribe runs synchronously inside subscribe() on the
                                        // main thread, so the flag is already set when subscribe
                                        // returns.
                                        disposable = newDisposable;
                                        isLoadingMore = true;
                                        loadMore.setVisibility(View.VISIBLE);
                                        Timber.v("onSubscribe");
                                    }

                                    @Override
                                    public void onNext(List<Wallpaper> wallpapers) {
                                        Timber.v("onNext");
                                        int s = items.size();
                                        items.addAll(wallpapers);
                                        // Notifies only the appended range: with 20 items and a
                                        // batch of 10, positions 20 to 29 are inserted.
                                        adapter.notifyItemRangeInserted(s,wallpapers.size());
                                    }

                                    @Override
                                    public void onError(Throwable e1) {
                                        Timber.e(e1.getLocalizedMessage());
                                        loadMore.setVisibility(View.GONE);
                                        // Clearing the flag lets the next scroll to the bottom try
                                        // again.
                                        isLoadingMore = false;
                                    }

                                    @Override
                                    public void onComplete() {
                                        currentPage++;
                                        loadMore.setVisibility(View.GONE);
                                        isLoadingMore = false;
                                        Timber.v("onComplete");
                                        loadNativeAd();
                                    }
                                });
                    }
                }
            }
        });

        // This overrides the false set at the start of the method, so the fragment ends up opting
        // into the options menu.
        setHasOptionsMenu(true);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A load still running must not reach the views cleared by unbind.
        if (disposable != null) disposable.dispose();
        unbinder.unbind();
        // Resets the shared page counter so that a recreated view starts again from 1.
        currentPage = 1;
    }

    /**
     * Wired by the generated binding; it reruns the full reload, which clears any loaded items.
     */
    @OnClick(R.id.retryBtn)
    void retryLoad(){
        refreshWallpapers();
    }
}
