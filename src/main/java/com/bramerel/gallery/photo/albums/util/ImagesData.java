package com.bramerel.gallery.photo.albums.util;

import android.os.Parcel;

import com.felipecsl.asymmetricgridview.library.model.AsymmetricItem;

/**
 * The media item of the older Java screens, stored in Realm for their favourites (the fields of
 * io.realm.ImagesDataRealmProxyInterface). It is the models.ImagesData item with the grid spans
 * the moment grid gives it, so both kinds of screen share one selection list and one equality
 * (by path). The moment grid keeps its items in a Parcel when it saves its state.
 */
public class ImagesData extends com.bramerel.gallery.photo.albums.models.ImagesData implements AsymmetricItem {
    private int columnSpan = 1;
    private int rowSpan = 1;

    public static final Creator<ImagesData> CREATOR = new Creator<ImagesData>() {
        @Override
        public ImagesData createFromParcel(Parcel in) {
            ImagesData data = new ImagesData();
            data.setData(in.readInt(), in.readInt(), in.readInt());
            data.setType(in.readInt());
            data.setPath(in.readString());
            data.setTitle(in.readString());
            data.setDate(in.readString());
            data.setDuration(in.readString());
            return data;
        }

        @Override
        public ImagesData[] newArray(int size) {
            return new ImagesData[size];
        }
    };

    @Override
    public int getColumnSpan() {
        return columnSpan;
    }

    @Override
    public int getRowSpan() {
        return rowSpan;
    }

    public void setData(int columnSpan, int rowSpan, int position) {
        this.columnSpan = columnSpan;
        this.rowSpan = rowSpan;
        setPosition(position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(columnSpan);
        dest.writeInt(rowSpan);
        dest.writeInt(getPosition());
        dest.writeInt(getType());
        dest.writeString(getPath());
        dest.writeString(getTitle());
        dest.writeString(getDate());
        dest.writeString(getDuration());
    }
}
