/*
 * Handles the video model lookup for one card: stores the model found for the vid on the card's
 * video info, publishes the card, and always marks the page DONE.
 */
package app.masterclass.view;

import app.main.base.log.tag.LogTag;
import com.outline.text.builder.LogBuilder;
import com.welsato.h.learning_in.proto.PB_Learning_In$KnowledgeVideoCard;
import com.welsato.h.learning_in.proto.PB_Learning_In$VideoInfo;
import com.welsato.h.video.proto.PB_Video$GetVideoModelByVIDResp;

import java.util.Map;
import io.reactivex.functions.Consumer;

public final class VideoModelObserver<T> implements Consumer {
    public final MasterVideoViewModel viewModel;
    public final String vid;
    public final PB_Learning_In$KnowledgeVideoCard card;

    public VideoModelObserver(MasterVideoViewModel viewModel, String vid, PB_Learning_In$KnowledgeVideoCard card) {
        this.viewModel = viewModel;
        this.vid = vid;
        this.card = card;
    }

    @Override
    public void accept(Object o) {
        Map<String, String> map = ((PB_Video$GetVideoModelByVIDResp) o).videoModels;
        if (map != null) {
            // A map without the vid leaves the card unpublished and only logs; a null map skips
            // both.
            if (map.containsKey(this.vid)) {
                PB_Learning_In$VideoInfo video = this.card.video;
                if (video != null) {
                    video.videoModel = map.get(this.vid);
                }
                // The card is posted even when its video info is null, so listeners still receive
                // it, without a model.
                this.viewModel.getCardLiveData().postValue(this.card);
            } else {
                String tag = LogTag.get();
                StringBuilder builder = new StringBuilder("no videomodel for vid: ");
                LogBuilder.appendAndLog(builder, this.vid, tag);
            }
        }
        // Runs for every response, so loading ends in all three cases; postValue can be called
        // from a background thread.
        this.viewModel.getPageState().postValue(LoadState.DONE);
    }
}
