/*
 * Loads the album lists for a swipe-to-refresh screen and keeps the last successful result for
 * lookups. Each call to refresh or onRefresh pushes a value into refreshTrigger. switchMap turns
 * that value into a fresh repository.loadAlbums() stream, and the mediator follows that stream.
 * The mediator copies only SUCCESS values into albums, while LOADING, SUCCESS and ERROR all set
 * the shared loading flag. findAlbum and getAlbumsResult read the mediator's current value, so
 * they return null until a load has succeeded. The source is only followed while albums has an
 * active observer.
 */
package com.pelnoza.akb48mail.viewmodel;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelnoza.akb48mail.common.DialogButtonHandler;
import com.pelnoza.akb48mail.repository.AlbumRepository;
import com.pelnoza.akb48mail.vo.Album;
import com.pelnoza.akb48mail.vo.AlbumsResult;
import com.pelnoza.akb48mail.vo.Resource;
import com.pelnoza.akb48mail.vo.Status;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class AlbumListViewModel extends BaseViewModel implements SwipeRefreshLayout.OnRefreshListener {
    private AlbumRepository repository;
    /**
     * Every value set here starts a new load; the Boolean itself is never read by the switchMap
     * function.
     */
    private final MutableLiveData<Boolean> refreshTrigger;
    /**
     * mediator and albums are the same object; albums is the read-only view handed out by
     * getAlbums.
     */
    private MediatorLiveData<Resource<AlbumsResult>> mediator;
    private final LiveData<Resource<AlbumsResult>> albums;
    private final MutableLiveData<Boolean> loadingState;
    private final LiveData<Boolean> loading4;

    static {
        new ConstructorMarker(null);
    }

    @Inject
    public AlbumListViewModel(@NonNull AlbumRepository repository) {
        super();
        this.repository = repository;
        refreshTrigger = new MutableLiveData<>();
        mediator = new MediatorLiveData<>();
        albums = mediator;
        // loadingState and loading4 are the same LiveData taken from the base class, so values set
        // here are seen through getLoading3.
        loadingState = getLoading();
        loading4 = loadingState;
        // switchMap calls loadAlbums once per trigger value and drops the previous load's stream,
        // so a refresh during a slow load leaves only the newest result flowing in.
        LiveData<Resource<AlbumsResult>> source = Transformations.switchMap(refreshTrigger, new Function<Boolean, LiveData<Resource<AlbumsResult>>>() {
            @Override
            public final LiveData<Resource<AlbumsResult>> apply(Boolean it) {
                return repository.loadAlbums();
            }
        });
        // The handler is registered as the mediator's observer of source. Its negative click sets
        // the trigger again, which starts a fresh load, and its positive click does nothing.
        mediator.addSource(source, new DialogButtonHandler<Resource<AlbumsResult>>() {
            @Override
            public void onPositiveClick() {
            }

            @Override
            public void onNegativeClick() {
                refreshTrigger.setValue(true);
            }

            @Override
            public void onChanged(Resource<AlbumsResult> it) {
                super.onChanged(it);
                if (it != null) {
                    Status status = it.getStatus();
                    // ERROR and LOADING leave the mediator's value untouched, so albums keeps the
                    // last SUCCESS resource. For example, the old list stays available while a
                    // refresh fails.
                    switch (status) {
                        case SUCCESS:
                            loadingState.setValue(false);
                            mediator.setValue(it);
                            break;
                        case ERROR:
                            loadingState.setValue(false);
                            break;
                        case LOADING:
                            loadingState.setValue(true);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    /**
     * Parses photoId as an int and searches one list, matching on each entry's album id: id 0 is
     * looked up in myAlbums, and any other id in memberAlbums. For example, "12" scans
     * memberAlbums for id 12, while "abc" returns null at once. A missing result, a missing list
     * or no match also gives null, and the first matching entry wins.
     */
    public Album findAlbum(String photoId) {
        Integer integer;
        if ((integer = StringsKt.toIntOrNull(photoId)) == null) {
            return null;
        }
        int albumId = integer.intValue();
        AlbumsResult albums = getAlbumsResult();
        if (albumId == 0) {
            if (albums == null) {
                return null;
            }
            List<AlbumsResult.MyAlbums> myAlbums = albums.getMyAlbums();
            if (myAlbums == null) {
                return null;
            }
            Album album = null;
            for (AlbumsResult.MyAlbums it : myAlbums) {
                if (it.getAlbum().getId() == albumId) {
                    album = it.getAlbum();
                    break;
                }
            }
            return album;
        } else {
            if (albums == null) {
                return null;
            }
            List<AlbumsResult.MemberAlbums> memberAlbums = albums.getMemberAlbums();
            if (memberAlbums == null) {
                return null;
            }
            Album album = null;
            for (AlbumsResult.MemberAlbums it : memberAlbums) {
                if (it.getAlbum().getId() == albumId) {
                    album = it.getAlbum();
                    break;
                }
            }
            return album;
        }
    }

    /**
     * Returns the data of the last SUCCESS resource, or null before any load has succeeded.
     */
    public AlbumsResult getAlbumsResult() {
        Resource<AlbumsResult> value = mediator.getValue();
        return value != null ? value.getData() : null;
    }

    public LiveData<Resource<AlbumsResult>> getAlbums() {
        return albums;
    }

    public AlbumRepository getRepository() {
        return repository;
    }

    public LiveData<Boolean> getLoading3() {
        return loading4;
    }

    /**
     * Must run on the main thread, since it uses setValue.
     */
    public void refresh() {
        refreshTrigger.setValue(true);
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(DefaultConstructorMarker marker) {
            this();
        }
    }
}
