/*
 * Holds one solved item as mutable public fields and carries it between components as a
 * Parcelable. writeToParcel and SolutionDetailCreator.createFromParcel mirror each other field for
 * field, and the private helpers give every nullable value the same layout: an int presence flag,
 * then the value only when present. The no-arg and bitmask constructors both end in the full
 * constructor, which assigns the fields. index is written last and set on the result after
 * construction; summary is never written.
 */
package app.item.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.welsato.h.model_item.proto.Model_Item$ItemVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * One solved item as the app keeps it: the row of the SolutionItemEntity table (item id, video
 * models, collect state, subject, book/chapter/exercise it belongs to, action and bundled texts)
 * plus the related and knowledge videos, images and debug tag that only travel in parcels.
 */
public final class SolutionDetail implements Parcelable {

    /**
     * A primitive, so it is 0 rather than null when unset, and it is parcelled with a plain
     * writeLong and no presence flag.
     */
    public long itemId;
    public int version;
    public List<String> videos;
    public Boolean collected;
    public String subject;
    public Integer subjectId;
    public Integer progress;
    public Long duration;
    public Long bookId;
    public String bookName;
    public Long chapterId;
    public String chapterName;
    public Long catalogId;
    public String exerciseName;
    public Integer itemNo;
    public Integer grade;
    public String logId;
    public Long preloadSize;
    public ItemActionEntity itemAction;
    public ItemBundlerEntity itemBundler;
    /**
     * Parcelled with writeSerializable, so it goes through Java serialization, unlike itemAction
     * and itemBundler, which write their own fields.
     */
    public Model_Item$ItemVideo relatedVideo;
    public Model_Item$ItemVideo knowledgeVideo;
    public List<String> images;
    public String tag;
    /** Position of the question in its practice; set by the debug dialog only. */
    public int index;
    /** The list title of the solution (solution list rows), set from the server's item; not parcelled. */
    public app.main.common.data.detail.SolutionSummary summary;

    /**
     * index and summary keep their Java defaults, 0 and null, because no constructor assigns them.
     */
    public SolutionDetail() {
        // 16777215 sets all 24 default bits: version 0 and every other field null.
        this(0L, 0, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16777215);
    }

    /**
     * Stores every argument as given; the lists and entities are kept by reference, so later
     * changes the caller makes to them show through here.
     */
    public SolutionDetail(long itemId, int version, List<String> videos, Boolean collected, String subject, Integer subjectId, Integer progress, Long duration, Long bookId, String bookName, Long chapterId, String chapterName, Long catalogId, String exerciseName, Integer itemNo, Integer grade, String logId, Long preloadSize, ItemActionEntity itemAction, ItemBundlerEntity itemBundler, Model_Item$ItemVideo relatedVideo, Model_Item$ItemVideo knowledgeVideo, List<String> images, String tag) {
        this.itemId = itemId;
        this.version = version;
        this.videos = videos;
        this.collected = collected;
        this.subject = subject;
        this.subjectId = subjectId;
        this.progress = progress;
        this.duration = duration;
        this.bookId = bookId;
        this.bookName = bookName;
        this.chapterId = chapterId;
        this.chapterName = chapterName;
        this.catalogId = catalogId;
        this.exerciseName = exerciseName;
        this.itemNo = itemNo;
        this.grade = grade;
        this.logId = logId;
        this.preloadSize = preloadSize;
        this.itemAction = itemAction;
        this.itemBundler = itemBundler;
        this.relatedVideo = relatedVideo;
        this.knowledgeVideo = knowledgeVideo;
        this.images = images;
        this.tag = tag;
    }

    // Each set bit in defaults replaces the matching argument (bit 0 = itemId ... bit 23 = tag)
    // with its default: 0 for the two numbers, null for the rest.
    public SolutionDetail(long itemId, int version, List<String> videos, Boolean collected, String subject, Integer subjectId, Integer progress, Long duration, Long bookId, String bookName, Long chapterId, String chapterName, Long catalogId, String exerciseName, Integer itemNo, Integer grade, String logId, Long preloadSize, ItemActionEntity itemAction, ItemBundlerEntity itemBundler, Model_Item$ItemVideo relatedVideo, Model_Item$ItemVideo knowledgeVideo, List<String> images, String tag, int defaults) {
        // For example, defaults = 0x12 (bits 1 and 4) makes version 0 and subject null, while
        // every other argument passes through unchanged.
        this((defaults & 1) != 0 ? 0L : itemId, (defaults & 2) != 0 ? 0 : version,
                (defaults & 4) != 0 ? null : videos, (defaults & 8) != 0 ? null : collected,
                (defaults & 0x10) != 0 ? null : subject, (defaults & 0x20) != 0 ? null : subjectId,
                (defaults & 0x40) != 0 ? null : progress, (defaults & 0x80) != 0 ? null : duration,
                (defaults & 0x100) != 0 ? null : bookId, (defaults & 0x200) != 0 ? null : bookName,
                (defaults & 0x400) != 0 ? null : chapterId, (defaults & 0x800) != 0 ? null : chapterName,
                (defaults & 0x1000) != 0 ? null : catalogId, (defaults & 0x2000) != 0 ? null : exerciseName,
                (defaults & 0x4000) != 0 ? null : itemNo, (defaults & 0x8000) != 0 ? null : grade,
                (defaults & 0x10000) != 0 ? null : logId, (defaults & 0x20000) != 0 ? null : preloadSize,
                (defaults & 0x40000) != 0 ? null : itemAction, (defaults & 0x80000) != 0 ? null : itemBundler,
                (defaults & 0x100000) != 0 ? null : relatedVideo, (defaults & 0x200000) != 0 ? null : knowledgeVideo,
                (defaults & 0x400000) != 0 ? null : images, (defaults & 0x800000) != 0 ? null : tag);
    }

    public final String getBookName() {
        return this.bookName;
    }

    public final Integer getItemNo() {
        return this.itemNo;
    }

    public final String getLogId() {
        return this.logId;
    }

    /**
     * 0 declares that the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shows only the identifying fields; names, videos, images and the nested entities are left
     * out.
     */
    @Override
    public String toString() {
        return "SolutionDetail(itemId=" + this.itemId + ", version=" + this.version + ", subject=" + this.subject + ", bookId=" + this.bookId + ", chapterId=" + this.chapterId + ", catalogId=" + this.catalogId + ", logId=" + this.logId + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // createFromParcel reads the fields back in exactly this order. Each nullable number is
        // written as a presence flag followed by its value.
        parcel.writeLong(this.itemId);
        parcel.writeInt(this.version);
        parcel.writeStringList(this.videos);
        // collected goes out in the nullable-int layout: nothing after the flag for null, 1 for
        // true, 0 for false.
        writeNullableInt(parcel, this.collected == null ? null : Integer.valueOf(this.collected.booleanValue() ? 1 : 0));
        parcel.writeString(this.subject);
        writeNullableInt(parcel, this.subjectId);
        writeNullableInt(parcel, this.progress);
        writeNullableLong(parcel, this.duration);
        writeNullableLong(parcel, this.bookId);
        parcel.writeString(this.bookName);
        writeNullableLong(parcel, this.chapterId);
        parcel.writeString(this.chapterName);
        writeNullableLong(parcel, this.catalogId);
        parcel.writeString(this.exerciseName);
        writeNullableInt(parcel, this.itemNo);
        writeNullableInt(parcel, this.grade);
        parcel.writeString(this.logId);
        writeNullableLong(parcel, this.preloadSize);
        // Entities are written inline after a presence flag and without a class name, so the
        // reader has to call the matching CREATOR directly.
        writeNullable(parcel, this.itemAction, flags);
        writeNullable(parcel, this.itemBundler, flags);
        parcel.writeSerializable(this.relatedVideo);
        parcel.writeSerializable(this.knowledgeVideo);
        parcel.writeStringList(this.images);
        parcel.writeString(this.tag);
        // index comes last, after every field the constructor takes; summary is not written, so it
        // is null after a round trip.
        parcel.writeInt(this.index);
    }

    /**
     * A null takes one int (0); a value takes two, so 5 is written as 1 then 5.
     */
    private static void writeNullableInt(Parcel parcel, Integer value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(value.intValue());
        }
    }

    /**
     * The flag is an int here too: 7L is written as int 1 then long 7, and null as int 0 alone.
     */
    private static void writeNullableLong(Parcel parcel, Long value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeLong(value.longValue());
        }
    }

    /**
     * Writes the flag, then lets the value append its own fields with the same flags.
     */
    private static void writeNullable(Parcel parcel, Parcelable value, int flags) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, flags);
        }
    }

    /**
     * Reads the flag and reads a value only when it is nonzero; if this layout ever differs from
     * the writer's, every later read in the stream shifts and returns the wrong fields.
     */
    private static Integer readNullableInt(Parcel parcel) {
        return parcel.readInt() != 0 ? Integer.valueOf(parcel.readInt()) : null;
    }

    /**
     * Same layout as readNullableInt, with a long value to match writeNullableLong.
     */
    private static Long readNullableLong(Parcel parcel) {
        return parcel.readInt() != 0 ? Long.valueOf(parcel.readLong()) : null;
    }

    /**
     * createStringArrayList returns null for a list written as null, so videos and images keep
     * their null state across the parcel.
     */
    private static List<String> readStringList(Parcel parcel) {
        ArrayList<String> list = parcel.createStringArrayList();
        return list;
    }

    /**
     * A raw Creator, so createFromParcel returns Object and the result has to be cast to
     * SolutionDetail.
     */
    public static final class SolutionDetailCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            // Reads in exactly writeToParcel's order; adding or moving a field needs the same
            // change on both sides.
            long itemId = parcel.readLong();
            int version = parcel.readInt();
            List<String> videos = readStringList(parcel);
            Integer collected = readNullableInt(parcel);
            String subject = parcel.readString();
            Integer subjectId = readNullableInt(parcel);
            Integer progress = readNullableInt(parcel);
            Long duration = readNullableLong(parcel);
            Long bookId = readNullableLong(parcel);
            String bookName = parcel.readString();
            Long chapterId = readNullableLong(parcel);
            String chapterName = parcel.readString();
            Long catalogId = readNullableLong(parcel);
            String exerciseName = parcel.readString();
            Integer itemNo = readNullableInt(parcel);
            Integer grade = readNullableInt(parcel);
            String logId = parcel.readString();
            Long preloadSize = readNullableLong(parcel);
            // Mirrors writeNullable: a nonzero flag means the entity's fields follow immediately.
            ItemActionEntity itemAction = parcel.readInt() != 0 ? (ItemActionEntity) ItemActionEntity.CREATOR.createFromParcel(parcel) : null;
            ItemBundlerEntity itemBundler = parcel.readInt() != 0 ? (ItemBundlerEntity) ItemBundlerEntity.CREATOR.createFromParcel(parcel) : null;
            Model_Item$ItemVideo relatedVideo = (Model_Item$ItemVideo) parcel.readSerializable();
            Model_Item$ItemVideo knowledgeVideo = (Model_Item$ItemVideo) parcel.readSerializable();
            List<String> images = readStringList(parcel);
            String tag = parcel.readString();
            // collected comes back as an Integer and is converted here: null stays null, 0 becomes
            // false and any other value true.
            SolutionDetail detail = new SolutionDetail(itemId, version, videos, collected == null ? null : Boolean.valueOf(collected.intValue() != 0), subject, subjectId, progress, duration, bookId, bookName, chapterId, chapterName, catalogId, exerciseName, itemNo, grade, logId, preloadSize, itemAction, itemBundler, relatedVideo, knowledgeVideo, images, tag);
            // Read only after construction because it sits after tag in the stream and no
            // constructor takes it.
            detail.index = parcel.readInt();
            return detail;
        }

        /**
         * Lets the platform build typed arrays when it unparcels several details.
         */
        @Override
        public final Object[] newArray(int i) {
            return new SolutionDetail[i];
        }
    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels a
     * SolutionDetail, so the name has to stay.
     */
    public static final Parcelable.Creator CREATOR = new SolutionDetailCreator();
}
