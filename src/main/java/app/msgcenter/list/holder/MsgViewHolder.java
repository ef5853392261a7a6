/*
 * Binds one message-center row from a MsgViewItem whose entity holds a JSON messageContent string,
 * a messageType, a messageStatus and the selectMode and isSelected flags. The content is parsed
 * either as InstallHintData (type -1) or as an HInMessageBody. In the HInMessageBody case, the
 * video feedback (type 5), app feedback (type 6) or notification (type 8) part supplies the title,
 * the text and a seconds-based time for views aaj, a75 and aa_, plus an icon background on view
 * me. After that, text colors follow messageStatus, the xu radio button follows selectMode, and
 * the qj row background and the check state follow isSelected. Both listeners read currentItem
 * when the event fires, and each bind overwrites it; view lookups in bind, apart from the listener
 * wiring, go through findCachedView, which keeps the views it finds in viewCache.
 */
package app.msgcenter.list.holder;

import com.bytedance.common.utility.Logger;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.homework.solve.R;

import app.base.BaseApplication;
import app.common.result.JsonUtils;
import app.feed.holder.AutoBindViewHolder;
import app.feed.presenter.AdapterItem;
import app.message.db.MsgListEntity;
import app.msgcenter.detail.installhint.InstallHintData;
import app.time.TimeFormatter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$EditContent;
import com.welsato.h.inbox_message.proto.PB_InboxMessage$Notification;
import com.welsato.h_in.message.proto.PB_H_In_Message$HInAppFeedBack;
import com.welsato.h_in.message.proto.PB_H_In_Message$HInMessageBody;
import com.welsato.h_in.message.proto.PB_H_In_Message$HInVideoFeedBack;
import com.fenrozo.business.msgcenter.list.vh.MsgViewItem;

import kotlin.text.StringsKt;

import kotlinx.android.extensions.LayoutContainer;

import java.util.HashMap;
import java.util.List;

/**
 * Binds one MsgViewItem into a message row and caches the views it looks up. Clicks and long
 * clicks pass the adapter position and the bound item's entity to the callback.
 */
public final class MsgViewHolder extends AutoBindViewHolder implements LayoutContainer {

    /**
     * The row view given to the constructor; getContainerView returns it and findCachedView
     * searches under it.
     */
    public final View rootView;

    /**
     * One instance serves both the row and the xu radio button, so every tap reaches the same id
     * check in onClick.
     */
    public final View.OnClickListener clickListener;
    public final View.OnLongClickListener longClickListener;
    /**
     * Null until the first bind, and while it is null the listeners pass a null entity to the
     * callback. Each bind replaces it, so a recycled holder reports the item it shows now.
     */
    public MsgViewItem currentItem;

    /**
     * Both listeners capture the callback; when it is null, clicks do nothing and long presses are
     * still consumed.
     */
    public MsgViewHolder(View containerView, MsgViewItem.Callback callback) {
        super(containerView);
        this.rootView = containerView;
        this.longClickListener = new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View view) {
                // Returning true here and at the end marks the long press as handled, whether or
                // not a callback ran.
                if (callback == null) {
                    return true;
                }

                Integer viewId;
                if (view != null) {
                    viewId = view.getId();
                } else {
                    viewId = null;
                }

                if (viewId != null) {
                    // Only a view with id qj reports a long press. bindClickListeners puts this
                    // listener on itemView alone, so the callback runs only when itemView carries
                    // that id.
                    if (viewId == R.id.qj) {
                        // The position is read at press time rather than stored at bind, so it
                        // reflects the holder's current place in the adapter.
                        int pos = MsgViewHolder.this.getAdapterPosition();
                        MsgViewItem.Callback callback2 = callback;

                        MsgViewItem item = MsgViewHolder.this.currentItem;
                        MsgListEntity entity = null;
                        if (item != null) {
                            entity = item.getModel();
                        }

                        ((MsgViewItem.Callback) callback2).onItemLongClick(pos, entity);
                    }
                }

                return true;
            }

        };
        this.clickListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {

                if (callback != null) {
                    MsgListEntity msgEntity = null;
                    MsgViewItem item;
                    // The position is read before the id check, so it is taken even for taps on
                    // views with neither id, which then reach no callback.
                    int pos = MsgViewHolder.this.getAdapterPosition();
                    Integer viewId;
                    if (view != null) {
                        viewId = view.getId();
                    } else {
                        viewId = null;
                    }

                    // Taps on the row (qj) and on the radio button (xu) both call onItemClick with
                    // the same position and entity, so the callback cannot tell them apart.
                    if (viewId != null && viewId == R.id.qj) {
                        MsgViewItem.Callback callback2 = callback;
                        item = MsgViewHolder.this.currentItem;
                        if (item != null) {
                            msgEntity = item.getModel();
                        }

                        ((MsgViewItem.Callback) callback2).onItemClick(pos, msgEntity);
                    } else if (viewId != null && viewId == R.id.xu) {
                        MsgViewItem.Callback callback3 = callback;
                        item = MsgViewHolder.this.currentItem;
                        if (item != null) {
                            msgEntity = item.getModel();
                        }

                        ((MsgViewItem.Callback) callback3).onItemClick(pos, msgEntity);
                    }
                }
            }
        };
    }


    @Override
    public View getContainerView() {
        return this.rootView;
    }

    @Override
    public void bind(AdapterItem item, List payloads) {

        this.bind((MsgViewItem) item);
        currentItem = (MsgViewItem) item;
        bindClickListeners();
    }

    @Override
    public void bind(AdapterItem adapterItem) {
        MsgViewItem viewItem = (MsgViewItem) adapterItem;
        if (viewItem != null) {
            currentItem = viewItem;
            bindClickListeners();
            MsgListEntity msg = viewItem.getModel();

            String content = msg.messageContent;
            Integer msgType = viewItem.getModel().messageType;

            // type -1 carries an install hint instead of a message body
            MsgViewHolder installHolder;
            if (msgType != null && msgType == -1) {
                installHolder = this;
            } else {
                installHolder = null;
            }

            if (installHolder != null) {
                if (content != null) {
                    content.length();
                }
                // If parsing gives null, this branch sets no text or icon and the views keep their
                // earlier content; the color and selection steps below still run.
                InstallHintData msgItem = (InstallHintData) JsonUtils.fromJson(content, InstallHintData.class);

                if (msgItem != null) {
                    String title = msgItem.getTitle();
                    String body = msgItem.getReplyContent();
                    long updateTime = msgItem.getReplyCreateTime();
                    TextView textView = (TextView) installHolder.findCachedView(R.id.aaj);
                    if (textView != null) {
                        textView.setText(title);
                    }

                    textView = (TextView) installHolder.findCachedView(R.id.a75);
                    if (textView != null) {
                        textView.setText(body);
                    }

                    // replyCreateTime is taken as seconds and scaled to milliseconds before
                    // formatting, e.g. 1500 becomes 1500000.
                    String timeText = TimeFormatter.INSTANCE.formatDateTime(updateTime * 1000);
                    textView = (TextView) installHolder.findCachedView(R.id.aa_);
                    if (textView != null) {
                        textView.setText(timeText);
                    }

                    SimpleDraweeView iconView = (SimpleDraweeView) installHolder.findCachedView(R.id.me);
                    if (iconView != null) {
                        iconView.setBackgroundResource(R.drawable.ji);
                    }
                }

            } else {

                if (content != null) {
                    content.length();
                }

                // Parsed for every type other than -1; messageType then decides which single part
                // of the body is read.
                PB_H_In_Message$HInMessageBody body = (PB_H_In_Message$HInMessageBody) JsonUtils.fromJson(content, PB_H_In_Message$HInMessageBody.class);
                if (body != null) {

                    // These defaults last only for types other than 5, 6 and 8. For those types
                    // the title and text are set to empty strings, the time is formatted from 0,
                    // and the icon background is left unchanged.
                    String title = "";
                    String desc = "";
                    Long time = 0L;
                    Integer type = viewItem.getModel().messageType;
                    SimpleDraweeView iconView;
                    // The nested checks read videoFeedBack for type 5, appFeedBack for type 6 and
                    // notification for type 8; any other type, null included, skips all three.
                    if (type == null || type != 5) {
                        if (type == null || type != 6) {
                            if (type != null && type == 8) {
                                PB_InboxMessage$Notification notification = body.notification;
                                // Notification title and text are used untrimmed. A missing
                                // notification or editContent gives null text rather than an empty
                                // string.
                                title = notification != null ? notification.msgTitle : null;
                                PB_InboxMessage$EditContent editContent;
                                if (notification != null && (editContent = notification.editContent) != null) {
                                    desc = editContent.rawText;
                                } else {
                                    desc = null;
                                }
                                if (notification != null) {
                                    time = notification.msgSendTime;
                                } else {
                                    time = null;
                                }
                                iconView = (SimpleDraweeView) this.findCachedView(R.id.me);
                                if (iconView != null) {
                                    iconView.setBackgroundResource(R.drawable.ji);
                                }
                            }
                        } else {
                            PB_H_In_Message$HInAppFeedBack appFeedBack = body.appFeedBack;
                            String feedbackTitle;
                            if (appFeedBack != null && (feedbackTitle = appFeedBack.title) != null) {
                                // Feedback title and reply are trimmed with Kotlin's trim, so
                                // leading and trailing whitespace never reaches the views; a
                                // missing appFeedBack or title gives null.
                                title = StringsKt.trim(feedbackTitle).toString();
                            } else {
                                title = null;
                            }
                            Logger.d("MsgViewHolder", "app feedback title: " + title);
                            String replyContent;
                            if (appFeedBack != null && (replyContent = appFeedBack.replyContent) != null) {
                                desc = StringsKt.trim(replyContent).toString();
                            } else {
                                desc = null;
                            }
                            if (appFeedBack != null) {
                                time = appFeedBack.replyCreateTime;
                            } else {
                                time = null;
                            }
                            iconView = (SimpleDraweeView) this.findCachedView(R.id.me);
                            if (iconView != null) {
                                // Both feedback types use drawable jf for the icon, while
                                // notifications and install hints use ji.
                                iconView.setBackgroundResource(R.drawable.jf);
                            }
                        }
                    } else {
                        PB_H_In_Message$HInVideoFeedBack videoFeedBack = body.videoFeedBack;
                        String feedbackTitle;
                        if (videoFeedBack != null && (feedbackTitle = videoFeedBack.title) != null) {
                            title = StringsKt.trim(feedbackTitle).toString();
                        } else {
                            title = null;
                        }
                        Logger.d("MsgViewHolder", "video feedback title: " + title);
                        String replyContent;
                        if (videoFeedBack != null && (replyContent = videoFeedBack.replyContent) != null) {
                            desc = StringsKt.trim(replyContent).toString();
                        } else {
                            desc = null;
                        }
                        if (videoFeedBack != null) {
                            time = videoFeedBack.replyCreateTime;
                        } else {
                            time = null;
                        }
                        iconView = (SimpleDraweeView) this.findCachedView(R.id.me);
                        if (iconView != null) {
                            iconView.setBackgroundResource(R.drawable.jf);
                        }
                    }

                    TextView textView = (TextView) this.findCachedView(R.id.aaj);
                    if (textView != null) {
                        textView.setText(title);
                    }

                    textView = (TextView) this.findCachedView(R.id.a75);
                    if (textView != null) {
                        textView.setText(desc);
                    }

                    // A null time, which comes from a missing part, falls back to 0, so the
                    // unboxing below cannot throw.
                    long sendTime = 0;
                    if (time != null) {
                        sendTime = (long) time;
                    }

                    String timeText = TimeFormatter.INSTANCE.formatDateTime(sendTime * 1000);
                    TextView timeView = (TextView) this.findCachedView(R.id.aa_);
                    if (timeView != null) {
                        timeView.setText(timeText);
                    }
                }

            }
            // Colors are applied after both content branches, install hints included. Status 2
            // gives color ja to all three text views; any other status, null included, gives j0,
            // j5 and j8. Each path sets all three colors, so a reused row drops the colors of its
            // previous status.
            msg = viewItem.getModel();
            Integer status = msg.messageStatus;
            TextView statusTextView = (TextView) this.findCachedView(R.id.aaj);
            int primaryColor;
            if (status != null && status == 2) {
                if (statusTextView != null) {
                    primaryColor = R.color.ja;
                    // Two of the three views resolve their color through Resources.getColor and
                    // the third through ContextCompat.getColor, all from
                    // BaseApplication.Companion.getInstance().
                    statusTextView.setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(primaryColor));
                }


                statusTextView = (TextView) this.findCachedView(R.id.a75);
                if (statusTextView != null) {
                    primaryColor = R.color.ja;
                    statusTextView.setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(primaryColor));
                }


                statusTextView = (TextView) this.findCachedView(R.id.aa_);
                if (statusTextView != null) {
                    primaryColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.ja);
                    statusTextView.setTextColor(primaryColor);
                }


            } else {
                if (statusTextView != null) {
                    primaryColor = R.color.j0;
                    statusTextView.setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(primaryColor));
                }


                statusTextView = (TextView) this.findCachedView(R.id.a75);
                if (statusTextView != null) {
                    primaryColor = R.color.j5;
                    statusTextView.setTextColor(BaseApplication.Companion.getInstance().getResources().getColor(primaryColor));
                }


                statusTextView = (TextView) this.findCachedView(R.id.aa_);
                if (statusTextView != null) {
                    primaryColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.j8);
                    statusTextView.setTextColor(primaryColor);
                }


            }


            msg = viewItem.getModel();

            // VISIBLE or GONE is set on every bind, so a reused row never keeps the radio
            // visibility of its previous item; GONE also frees the button's space.
            if (msg.selectMode) {
                RadioButton radioButton = (RadioButton) this.findCachedView(R.id.xu);
                if (radioButton != null) {
                    radioButton.setVisibility(View.VISIBLE);
                }

            } else {

                RadioButton radioButton = (RadioButton) this.findCachedView(R.id.xu);
                if (radioButton != null) {
                    radioButton.setVisibility(View.GONE);
                }
            }


            // Selected rows get the plain color jd. Unselected rows get drawable u5 back, which
            // also undoes the color left by an earlier selected bind.
            if (msg.isSelected) {
                LinearLayout itemLayout = (LinearLayout) this.findCachedView(R.id.qj);
                if (itemLayout != null) {
                    int selectedColor = ContextCompat.getColor(BaseApplication.Companion.getInstance(), R.color.jd);
                    itemLayout.setBackgroundColor(selectedColor);
                }


            } else {
                LinearLayout itemLayout = (LinearLayout) this.findCachedView(R.id.qj);
                if (itemLayout != null) {
                    int backgroundRes = R.drawable.u5;
                    itemLayout.setBackgroundResource(backgroundRes);
                }

            }


            // The check state follows isSelected even while the button is hidden, so the right
            // state shows as soon as select mode turns on.
            RadioButton selectButton = (RadioButton) this.findCachedView(R.id.xu);
            if (selectButton != null) {
                selectButton.setChecked(msg.isSelected);
            }


        }
    }


    /**
     * Runs on every bind. Setting the same listener objects again replaces rather than adds, so
     * listeners do not pile up. The radio button is found with findViewById, not through
     * viewCache, and only itemView gets the long-click listener.
     */
    public final void bindClickListeners() {
        View view = this.itemView;
        if (view != null) {
            RadioButton selectButton = (RadioButton) view.findViewById(R.id.xu);
            if (selectButton != null) {
                selectButton.setOnClickListener(this.clickListener);
            }
        }

        view = this.itemView;
        if (view != null) {
            view.setOnClickListener(this.clickListener);
        }

        view = this.itemView;
        if (view != null) {
            view.setOnLongClickListener(this.longClickListener);
        }

    }

    /**
     * Maps a view id to the view found for it. It is created on the first lookup.
     */
    public HashMap viewCache;

    /**
     * Returns the view with the given id under rootView, looking it up once and answering later
     * calls from viewCache. It returns null when rootView is null or holds no such view.
     */
    public View findCachedView(int rv) {
        View v;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View result = (View) this.viewCache.get(rv);
        // A stored null looks the same as a missing key, so an id that is not found under rootView
        // is searched for again on every call.
        if (result == null) {
            v = this.rootView;
            if (v != null) {
                result = v.findViewById(rv);
                this.viewCache.put(rv, result);
            } else {
                result = null;
            }
        }

        return result;
    }
}
