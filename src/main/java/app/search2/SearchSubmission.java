/*
 * Carries one item-search request and its results: image data and size, OCR output, matched items,
 * recommended books, AI solutions and multi-item results. It also flattens all of this into an
 * Android Parcel. Objects are built either through the bitmask constructor, which fills in
 * defaults for chosen fields, or through the full constructor, which stores its arguments as
 * given. writeToParcel and SearchSubmissionCreator.createFromParcel must handle the same fields in
 * the same order. Each writes an int flag of 1 or 0 before searchId, status and each list, so that
 * null comes back as null. equals, hashCode and toString cover all eighteen fields, several of
 * which stay reassignable after construction.
 */
package app.search2;

import android.os.Parcel;
import android.os.Parcelable;

import com.welsato.h.model_item.proto.Model_Item$Item;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemResult;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$ItemSearchStatus;
import com.welsato.h.model_item_search.proto.Model_ItemSearch$OCRResult;
import com.welsato.h.model_library.proto.Model_Library$Textbook;
import com.welsato.h.model_tutor.proto.Model_Tutor$EnumAuthority;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.solution.data.AiSolutionEntity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchSubmission implements Parcelable {
    /**
     * Android finds this creator through the public static CREATOR field when it rebuilds a
     * SearchSubmission from a Parcel.
     */
    public static final Parcelable.Creator CREATOR = new SearchSubmissionCreator();
    /**
     * extras gets no presence flag in the parcel format, and writeToParcel calls size() on it
     * directly, so it must be non-null before parceling.
     */
    public final Map<String, String> extras;
    public final Long searchId;
    public final String localImagePath;
    public final List<Model_Library$Textbook> recommendBooks;
    /**
     * status and the other non-final fields can be reassigned after construction, which changes
     * hashCode, so a submission must not be mutated while it sits as a key in a hash-based
     * collection.
     */
    public Model_ItemSearch$ItemSearchStatus status;
    public String editDistanceInfo;
    public String image;
    public String ocrText;
    /**
     * ocrResult, picFrom and tutorAuthorityCode are parceled by name() with no null flag, so each
     * must be non-null when writeToParcel runs; the bitmask constructor supplies UNSPECIFIED or
     * NULL constants for them.
     */
    public Model_ItemSearch$OCRResult ocrResult;
    public List<AiSolutionEntity> aiSolutionEntity;
    public ImageSource picFrom;
    public Model_Tutor$EnumAuthority tutorAuthorityCode;
    public final List<Model_Item$Item> items;
    public int imageHeight;
    public final String logId;
    public String imageTosKey;
    public int imageWidth;
    /**
     * Unlike the other lists, multiItems defaults to null, and hasMultiItems treats null and empty
     * alike.
     */
    public List<Model_ItemSearch$ItemResult> multiItems;

    /**
     * Passes 262143, which sets all eighteen low bits, so every field takes its default: searchId
     * 0 (not null), status UNSPECIFIED, empty lists for items, recommendBooks and
     * aiSolutionEntity, and an empty LinkedHashMap for extras. editDistanceInfo becomes "", the
     * enums become UNSPECIFIED or NULL, both dimensions 0, and the remaining strings and
     * multiItems null.
     */
    public SearchSubmission() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, 0, null, null, 262143);
    }

    /**
     * Stores each argument reference directly, with no copying or null checks.
     */
    public SearchSubmission(Long searchId, Model_ItemSearch$ItemSearchStatus status, String image, List<Model_Item$Item> items, String localImagePath, Map<String, String> extras, String logId, List<Model_Library$Textbook> recommendBooks, String editDistanceInfo, String ocrText, Model_ItemSearch$OCRResult ocrResult, List<AiSolutionEntity> aiSolutionEntity, ImageSource picFrom, Model_Tutor$EnumAuthority tutorAuthorityCode, int imageWidth, int imageHeight, String imageTosKey, List<Model_ItemSearch$ItemResult> multiItems) {
        this.searchId = searchId;
        this.status = status;
        this.image = image;
        this.items = items;
        this.localImagePath = localImagePath;
        this.extras = extras;
        this.logId = logId;
        this.recommendBooks = recommendBooks;
        this.editDistanceInfo = editDistanceInfo;
        this.ocrText = ocrText;
        this.ocrResult = ocrResult;
        this.aiSolutionEntity = aiSolutionEntity;
        this.picFrom = picFrom;
        this.tutorAuthorityCode = tutorAuthorityCode;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.imageTosKey = imageTosKey;
        this.multiItems = multiItems;
    }

    /**
     * Bit n of defaults (value 1 << n) replaces the n-th parameter, counting searchId as 0, with
     * its default and ignores the value passed. For example, defaults = 5 (values 1 and 4) sets
     * searchId to 0 and image to null and keeps every other argument. Each defaulted list or map
     * is a fresh instance, so defaulted submissions never share a collection.
     */
    public SearchSubmission(Long searchId, Model_ItemSearch$ItemSearchStatus status, String image, List items, String localImagePath, Map extras, String logId, List recommendBooks, String editDistanceInfo, String ocrText, Model_ItemSearch$OCRResult ocrResult, List aiSolutionEntity, ImageSource picFrom, Model_Tutor$EnumAuthority tutorAuthorityCode, int imageWidth, int imageHeight, String imageTosKey, List multiItems, int defaults) {
        // imageHeight tests its bit with == 0 and swaps the branches; the outcome matches the
        // others, since bit 32768 set yields 0.
        this((defaults & 1) != 0 ? Long.valueOf(0L) : searchId, (defaults & 2) != 0 ? Model_ItemSearch$ItemSearchStatus.UNSPECIFIED : status, (defaults & 4) != 0 ? null : image, (defaults & 8) != 0 ? new ArrayList() : items, (defaults & 16) != 0 ? null : localImagePath, (defaults & 32) != 0 ? new LinkedHashMap() : extras, (defaults & 64) != 0 ? null : logId, (defaults & 128) != 0 ? new ArrayList() : recommendBooks, (defaults & 256) != 0 ? "" : editDistanceInfo, (defaults & 512) != 0 ? null : ocrText, (defaults & 1024) != 0 ? Model_ItemSearch$OCRResult.OCRResult_UNSPECIFIED : ocrResult, (defaults & 2048) != 0 ? new ArrayList() : aiSolutionEntity, (defaults & 4096) != 0 ? ImageSource.NULL : picFrom, (defaults & 8192) != 0 ? Model_Tutor$EnumAuthority.EnumAuthority_UNSPECIFIED : tutorAuthorityCode, (defaults & 16384) != 0 ? 0 : imageWidth, (defaults & 32768) == 0 ? imageHeight : 0, (defaults & 65536) != 0 ? null : imageTosKey, (defaults & 131072) != 0 ? null : multiItems);
    }

    /**
     * True only when multiItems is non-null and holds at least one entry.
     */
    public final boolean hasMultiItems() {
        List list = this.multiItems;
        return !(list == null || list.isEmpty());
    }

    /**
     * Returns 0, reporting no file descriptors among the contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in constructor order, and createFromParcel reads them back in exactly this
     * order. Adding, removing or reordering a write without the matching read shifts every later
     * value.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The 1/0 presence flag lets a null searchId come back as null instead of 0.
        Long l = this.searchId;
        if (l != null) {
            parcel.writeInt(1);
            parcel.writeLong(l);
        } else {
            parcel.writeInt(0);
        }
        Model_ItemSearch$ItemSearchStatus status = this.status;
        if (status != null) {
            parcel.writeInt(1);
            parcel.writeString(status.name());
        } else {
            parcel.writeInt(0);
        }
        // writeString records null strings itself, so image and the other plain strings need no
        // separate flag.
        parcel.writeString(this.image);
        // Each list is written as flag, size, then its elements. Elements of items, recommendBooks
        // and multiItems go through Java serialization; aiSolutionEntity elements go through
        // writeParcelable.
        Collection<Model_Item$Item> collection = this.items;
        if (collection != null) {
            parcel.writeInt(1);
            parcel.writeInt(collection.size());
            Iterator<Model_Item$Item> iter = collection.iterator();
            while (iter.hasNext()) {
                parcel.writeSerializable(iter.next());
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.localImagePath);
        Map<String, String> map = this.extras;
        // Only the entry count is written, then key and value strings for each entry in the map's
        // iteration order.
        parcel.writeInt(map.size());
        for (Object o : map.entrySet()) {
            parcel.writeString((String) ((Map.Entry) o).getKey());
            parcel.writeString((String) ((Map.Entry) o).getValue());
        }
        parcel.writeString(this.logId);
        Collection<Model_Library$Textbook> collection2 = this.recommendBooks;
        if (collection2 != null) {
            parcel.writeInt(1);
            parcel.writeInt(collection2.size());
            Iterator<Model_Library$Textbook> iter2 = collection2.iterator();
            while (iter2.hasNext()) {
                parcel.writeSerializable(iter2.next());
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.editDistanceInfo);
        parcel.writeString(this.ocrText);
        // Enums travel as constant names and are rebuilt with valueOf, so the reading side must
        // know the same constant names.
        parcel.writeString(this.ocrResult.name());
        Collection<AiSolutionEntity> collection3 = this.aiSolutionEntity;
        if (collection3 != null) {
            parcel.writeInt(1);
            parcel.writeInt(collection3.size());
            Iterator<AiSolutionEntity> iter3 = collection3.iterator();
            while (iter3.hasNext()) {
                // Each entry is passed the caller's flags unchanged.
                parcel.writeParcelable(iter3.next(), flags);
            }
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(this.picFrom.name());
        parcel.writeString(this.tutorAuthorityCode.name());
        parcel.writeInt(this.imageWidth);
        parcel.writeInt(this.imageHeight);
        parcel.writeString(this.imageTosKey);
        Collection<Model_ItemSearch$ItemResult> collection4 = this.multiItems;
        if (collection4 != null) {
            parcel.writeInt(1);
            parcel.writeInt(collection4.size());
            Iterator<Model_ItemSearch$ItemResult> it = collection4.iterator();
            while (it.hasNext()) {
                parcel.writeSerializable(it.next());
            }
        } else {
            parcel.writeInt(0);
        }
    }

    /**
     * Compares every field with the null-safe Intrinsics.areEqual, except the two int dimensions,
     * which use ==; lists and maps compare by content.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SearchSubmission)) return false;
        SearchSubmission other = (SearchSubmission) o;
        return Intrinsics.areEqual(this.searchId, other.searchId) && Intrinsics.areEqual(this.status, other.status) && Intrinsics.areEqual(this.image, other.image) && Intrinsics.areEqual(this.items, other.items) && Intrinsics.areEqual(this.localImagePath, other.localImagePath) && Intrinsics.areEqual(this.extras, other.extras) && Intrinsics.areEqual(this.logId, other.logId) && Intrinsics.areEqual(this.recommendBooks, other.recommendBooks) && Intrinsics.areEqual(this.editDistanceInfo, other.editDistanceInfo) && Intrinsics.areEqual(this.ocrText, other.ocrText) && Intrinsics.areEqual(this.ocrResult, other.ocrResult) && Intrinsics.areEqual(this.aiSolutionEntity, other.aiSolutionEntity) && Intrinsics.areEqual(this.picFrom, other.picFrom) && Intrinsics.areEqual(this.tutorAuthorityCode, other.tutorAuthorityCode) && this.imageWidth == other.imageWidth && this.imageHeight == other.imageHeight && Intrinsics.areEqual(this.imageTosKey, other.imageTosKey) && Intrinsics.areEqual(this.multiItems, other.multiItems);
    }

    /**
     * Folds each field's hash into a running total multiplied by 31, with null contributing 0, in
     * the same field order equals uses, so equal submissions hash alike. For two fields a and b
     * the result is hash(a) * 31 + hash(b); int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        Long l = this.searchId;
        int hc1 = (l != null ? l.hashCode() : 0) * 31;
        Model_ItemSearch$ItemSearchStatus status = this.status;
        int hc2 = (hc1 + (status != null ? status.hashCode() : 0)) * 31;
        String image = this.image;
        int hc3 = (hc2 + (image != null ? image.hashCode() : 0)) * 31;
        List<Model_Item$Item> items = this.items;
        int hc4 = (hc3 + (items != null ? items.hashCode() : 0)) * 31;
        String localImagePath = this.localImagePath;
        int hc5 = (hc4 + (localImagePath != null ? localImagePath.hashCode() : 0)) * 31;
        Map<String, String> extras = this.extras;
        int hc6 = (hc5 + (extras != null ? extras.hashCode() : 0)) * 31;
        String logId = this.logId;
        int hc7 = (hc6 + (logId != null ? logId.hashCode() : 0)) * 31;
        List<Model_Library$Textbook> list = this.recommendBooks;
        int hc8 = (hc7 + (list != null ? list.hashCode() : 0)) * 31;
        String editDistanceInfo = this.editDistanceInfo;
        int hc9 = (hc8 + (editDistanceInfo != null ? editDistanceInfo.hashCode() : 0)) * 31;
        String ocrText = this.ocrText;
        int hc10 = (hc9 + (ocrText != null ? ocrText.hashCode() : 0)) * 31;
        Model_ItemSearch$OCRResult ocrResult = this.ocrResult;
        int hc11 = (hc10 + (ocrResult != null ? ocrResult.hashCode() : 0)) * 31;
        List<AiSolutionEntity> aiSolutionEntity = this.aiSolutionEntity;
        int hc12 = (hc11 + (aiSolutionEntity != null ? aiSolutionEntity.hashCode() : 0)) * 31;
        ImageSource picFrom = this.picFrom;
        int hc13 = (hc12 + (picFrom != null ? picFrom.hashCode() : 0)) * 31;
        Model_Tutor$EnumAuthority tutorAuthorityCode = this.tutorAuthorityCode;
        int hc14 = (((((hc13 + (tutorAuthorityCode != null ? tutorAuthorityCode.hashCode() : 0)) * 31) + Integer.hashCode(this.imageWidth)) * 31) + Integer.hashCode(this.imageHeight)) * 31;
        String imageTosKey = this.imageTosKey;
        int hc15 = (hc14 + (imageTosKey != null ? imageTosKey.hashCode() : 0)) * 31;
        List<Model_ItemSearch$ItemResult> multiItems = this.multiItems;
        return hc15 + (multiItems != null ? multiItems.hashCode() : 0);
    }

    /**
     * Labels the output SubmitItemSearch and prints every field in constructor order; collections
     * print through their own toString.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SubmitItemSearch(searchId=");
        sb.append(this.searchId);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", image=");
        sb.append(this.image);
        sb.append(", items=");
        sb.append(this.items);
        sb.append(", localImagePath=");
        sb.append(this.localImagePath);
        sb.append(", extras=");
        sb.append(this.extras);
        sb.append(", logId=");
        sb.append(this.logId);
        sb.append(", recommendBooks=");
        sb.append(this.recommendBooks);
        sb.append(", editDistanceInfo=");
        sb.append(this.editDistanceInfo);
        sb.append(", ocrText=");
        sb.append(this.ocrText);
        sb.append(", ocrResult=");
        sb.append(this.ocrResult);
        sb.append(", aiSolutionEntity=");
        sb.append(this.aiSolutionEntity);
        sb.append(", picFrom=");
        sb.append(this.picFrom);
        sb.append(", tutorAuthorityCode=");
        sb.append(this.tutorAuthorityCode);
        sb.append(", imageWidth=");
        sb.append(this.imageWidth);
        sb.append(", imageHeight=");
        sb.append(this.imageHeight);
        sb.append(", imageTosKey=");
        sb.append(this.imageTosKey);
        sb.append(", multiItems=");
        sb.append(this.multiItems);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Rebuilds a SearchSubmission by reading the parcel in the exact order writeToParcel wrote it.
     */
    public static final class SearchSubmissionCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Long searchId;
            // Flag 0 means searchId was null; otherwise the long follows.
            if (parcel.readInt() == 0) {
                searchId = null;
            } else {
                searchId = Long.valueOf(parcel.readLong());
            }
            Model_ItemSearch$ItemSearchStatus status;
            if (parcel.readInt() == 0) {
                status = null;
            } else {
                status = Model_ItemSearch$ItemSearchStatus.valueOf(parcel.readString());
            }
            String image = parcel.readString();
            ArrayList<Model_Item$Item> items;
            if (parcel.readInt() == 0) {
                items = null;
            } else {
                // A 1 flag is followed by the element count, and the loop counts it down to zero,
                // so a count of 0 yields an empty list rather than null.
                int size = parcel.readInt();
                items = new ArrayList<>(size);
                while (size != 0) {
                    items.add((Model_Item$Item) parcel.readSerializable());
                    size--;
                }
            }
            String localImagePath = parcel.readString();
            int extrasSize = parcel.readInt();
            // A LinkedHashMap keeps the entries in the order they were read.
            Map<String, String> extras = new LinkedHashMap<>(extrasSize);
            // The string read once all entries are consumed is the log id.
            String nextString;
            // With extrasSize 2, the loop reads key1, value1, key2 and value2. On its third pass
            // it reads one more string and stops because the count has reached 0, so that fifth
            // string becomes logId. With extrasSize 0, the first read is already logId.
            while (true) {
                nextString = parcel.readString();
                if (extrasSize == 0) {
                    break;
                }
                extras.put(nextString, parcel.readString());
                extrasSize--;
            }
            ArrayList<Model_Library$Textbook> recommendBooks;
            if (parcel.readInt() == 0) {
                recommendBooks = null;
            } else {
                int size = parcel.readInt();
                recommendBooks = new ArrayList<>(size);
                while (size != 0) {
                    recommendBooks.add((Model_Library$Textbook) parcel.readSerializable());
                    size--;
                }
            }
            String editDistanceInfo = parcel.readString();
            String ocrText = parcel.readString();
            // No presence flag is read here, matching writeToParcel; valueOf throws
            // IllegalArgumentException if the stored name is not a constant of the enum.
            Model_ItemSearch$OCRResult ocrResult = Model_ItemSearch$OCRResult.valueOf(parcel.readString());
            ArrayList<AiSolutionEntity> aiSolutionEntity;
            if (parcel.readInt() == 0) {
                aiSolutionEntity = null;
            } else {
                int size = parcel.readInt();
                aiSolutionEntity = new ArrayList<>(size);
                while (size != 0) {
                    // SearchSubmission's class loader is used to find the AiSolutionEntity class
                    // while unparceling.
                    aiSolutionEntity.add((AiSolutionEntity) parcel.readParcelable(SearchSubmission.class.getClassLoader()));
                    size--;
                }
            }
            ImageSource picFrom = ImageSource.valueOf(parcel.readString());
            Model_Tutor$EnumAuthority tutorAuthorityCode = Model_Tutor$EnumAuthority.valueOf(parcel.readString());
            int imageWidth = parcel.readInt();
            int imageHeight = parcel.readInt();
            String imageTosKey = parcel.readString();
            ArrayList<Model_ItemSearch$ItemResult> multiItems;
            if (parcel.readInt() == 0) {
                multiItems = null;
            } else {
                int size = parcel.readInt();
                multiItems = new ArrayList<>(size);
                while (size != 0) {
                    multiItems.add((Model_ItemSearch$ItemResult) parcel.readSerializable());
                    size--;
                }
            }
            // nextString is the logId read at the end of the extras loop.
            return new SearchSubmission(searchId, status, image, items, localImagePath, extras, nextString, recommendBooks, editDistanceInfo, ocrText, ocrResult, aiSolutionEntity, picFrom, tutorAuthorityCode, imageWidth, imageHeight, imageTosKey, multiItems);
        }

        /**
         * Returns a SearchSubmission array of the requested length with every slot null.
         */
        @Override
        public Object[] newArray(int size) {
            return new SearchSubmission[size];
        }
    }
}
