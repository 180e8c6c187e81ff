/*
 * Presents an album's media items, tracks which ones are selected and turns user actions into view
 * or interactor calls. setupInteractor must run before loadData or handleIntent, because both call
 * the interactor, and it registers this presenter as the interactor's callbacks; setFileList and
 * setTitle store the list and title and redraw. Each selection change keeps selectedItems, the
 * toolbar count and the select-all state in step. On pause or stop the selected items are dropped
 * from the list, and the screen closes once the list is empty.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;

import com.google.android.utils.bus.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class FileListPresenter extends BasePresenter<AlbumDetailView> implements FileListCallbacks {
    public Intent intent;
    public FileListInteractor interactor;
    public VideoAlbum fileList;
    public boolean selectMode;
    public String title;
    public ArrayList<MediaItem> selectedItems = new ArrayList();

    public FileListPresenter() {
        // Registered for bus events for the whole lifetime; onDestroy unregisters, and without
        // this onEvent would never be called.
        EventBus.getDefault().register(this);
    }

    public void loadData() {
        this.interactor.loadData();
    }

    public void handleIntent(Intent intent) {
        this.intent = intent;
        this.interactor.handleIntent(intent);
    }

    /**
     * The item's own flag decides the action: a selected item is added and an unselected one
     * removed. With 3 items in the album, 3 selected enables select-all, while 2 selected or 0
     * selected calls disableSelection. fileList must already be set once any item is selected.
     */
    public void setItemSelected(MediaItem selected) {
        if (selected != null) {
            if (selected.isSelected()) {
                this.selectedItems.add(selected);
            } else {
                this.selectedItems.remove(selected);
            }
            if (this.selectedItems.isEmpty()) {
                ((AlbumDetailView) getView()).disableSelection();
            } else if (this.selectedItems.size() == this.fileList.getItems().size()) {
                ((AlbumDetailView) getView()).enableSelectAll();
            } else {
                // Not all any more: the select-all tab must select all next, not clear.
                ((AlbumDetailView) getView()).disableSelection();
            }
            updateTitle();
        }
    }

    /**
     * The selection is cleared and then rebuilt item by item, so only items whose flag is set end
     * up in it; the view and title are updated once per item.
     */
    public void setSelectedItems(ArrayList<MediaItem> selected) {
        this.selectedItems.clear();
        Iterator<MediaItem> it = selected.iterator();
        while (it.hasNext()) {
            setItemSelected(it.next());
        }
    }

    /**
     * Each selected item is removed from the album list by equality, then the selection is cleared
     * and the title and list are redrawn.
     */
    public final void removeProcessedItems() {
        Iterator<MediaItem> it = this.selectedItems.iterator();
        while (it.hasNext()) {
            this.fileList.getItems().remove(it.next());
        }
        this.selectedItems.clear();
        updateTitle();
        refreshList();
    }

    /**
     * An empty album closes the screen with a result instead of showing an empty list.
     */
    public final void refreshList() {
        if (!this.fileList.getItems().isEmpty()) {
            ((AlbumDetailView) getView()).setMediaItems(this.fileList.getItems());
        } else {
            ((AlbumDetailView) getView()).finishWithResult();
        }
    }

    public void deleteSelected() {
        this.interactor.deleteItems(this.selectedItems);
    }

    public void restoreSelected() {
        this.interactor.restoreItems(this.selectedItems);
    }

    /**
     * A pending selection triggers a discard prompt rather than leaving the screen.
     */
    public void onBackPressed() {
        if (!this.selectedItems.isEmpty()) {
            ((AlbumDetailView) getView()).showDiscardDialog();
        } else {
            ((AlbumDetailView) getView()).finishWithResult();
        }
    }

    public void enterSelectMode() {
        this.selectMode = true;
        ((AlbumDetailView) getView()).showSelectionMode();
    }

    /** The screen starts in view mode: a tap opens the item. */
    public void startViewMode() {
        this.selectMode = false;
        ((AlbumDetailView) getView()).showViewMode();
    }

    public void toggleSelectMode() {
        this.selectMode = !this.selectMode;
        if (this.selectMode) {
            ((AlbumDetailView) getView()).showSelectionMode();
        } else {
            ((AlbumDetailView) getView()).showViewMode();
        }
    }

    public void onRestoreClicked() {
        AlbumDetailView albumDetailView = (AlbumDetailView) getView();
        if (this.selectedItems.isEmpty()) {
            albumDetailView.showNoSelectionWarning();
        } else {
            albumDetailView.showMoveOutDialog();
        }
    }

    public void onDeleteClicked() {
        AlbumDetailView albumDetailView = (AlbumDetailView) getView();
        if (this.selectedItems.isEmpty()) {
            albumDetailView.showNoSelectionWarning();
        } else {
            albumDetailView.showDeleteDialog();
        }
    }

    /**
     * With title "Videos" and 2 items selected, the toolbar shows "Videos (2)".
     */
    public final void updateTitle() {
        if (this.selectedItems.isEmpty()) {
            ((AlbumDetailView) getView()).setToolbarTitle(this.title);
        } else {
            ((AlbumDetailView) getView()).setToolbarTitle(this.title + " (" + this.selectedItems.size() + ")");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it updates the view. The event's first payload element
     * is taken as a media item, and only the first list item with the same path is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (this.fileList != null && !CollectionUtils.isEmpty(this.fileList.getItems())) {
            Iterator<MediaItem> it = this.fileList.getItems().iterator();
            while (it.hasNext()) {
                MediaItem item = it.next();
                if (TextUtils.equals(item.getPath(), ((MediaItem) messageEvent.a[0]).getPath())) {
                    this.fileList.getItems().remove(item);
                    refreshList();
                    // Returning right after the removal stops the iterator from advancing over a
                    // list that has just been changed.
                    return;
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Pause and stop both run this; the second call finds the selection already empty, so it
        // only redraws the title and the list.
        removeProcessedItems();
    }

    @Override
    public void onStop() {
        removeProcessedItems();
    }

    /**
     * The first item whose path matches is opened in the detail view at its index; no match, or a
     * null argument, does nothing.
     */
    public void refreshItem(MediaItem refreshFile) {
        if (refreshFile != null) {
            for (int i = 0; i < fileList.getItems().size(); i++) {
                if (refreshFile.getPath().equals(this.fileList.getItems().get(i).getPath())) {
                    ((AlbumDetailView) getView()).openMediaDetail(i, this.fileList);
                    return;
                }
            }
        }
    }

    public void removeFile(String file) {
        // -1 marks that no item with this path was found, so nothing is removed by index.
        int index = -1;
        for (int i = 0; i < this.fileList.getItems().size(); i++) {
            if (this.fileList.getItems().get(i).getPath().equals(file)) {
                index = i;
                break;
            }
        }
        if (index >= 0) {
            this.fileList.getItems().remove(index);
        }
        // Keep only items whose files still exist on disk
        ArrayList<MediaItem> existing = new ArrayList<>();
        for (MediaItem item : this.fileList.getItems()) {
            if (new File(item.getPath()).exists()) {
                existing.add(item);
            }
        }
        this.fileList.getItems().clear();
        this.fileList.getItems().addAll(existing);
        refreshList();
    }

    @Override
    public void setFileList(VideoAlbum files) {
        this.fileList = files;
        refreshList();
    }

    @Override
    public void setTitle(String name) {
        this.title = name;
        ((AlbumDetailView) getView()).setToolbarTitle(this.title);
    }

    /**
     * The callbacks are linked here, before any interactor call can report back.
     */
    public void setupInteractor(FileListInteractor fileListInteractor) {
        this.interactor = fileListInteractor;
        fileListInteractor.setCallbacks(this);
    }
}
