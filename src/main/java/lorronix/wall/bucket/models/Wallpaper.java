/*
 * Holds one wallpaper's two URLs, file type and name, and passes between components as a
 * Parcelable. Rows of the favorites table map onto it field for field.
 */
package lorronix.wall.bucket.models;

import android.os.Parcel;
import android.os.Parcelable;

public class Wallpaper implements Parcelable {
    public static final Creator<Wallpaper> CREATOR = new Creator<Wallpaper>() {
        @Override
        public Wallpaper createFromParcel(Parcel in) {
            return new Wallpaper(in);
        }

        @Override
        public Wallpaper[] newArray(int size) {
            return new Wallpaper[size];
        }
    };

    private String wallpaperURL;
    private String wallpaperFullURL;
    private String fileType;
    private String wallName;

    /**
     * Reads the strings in the exact order writeToParcel writes them. Reordering only one side
     * shifts every value into the wrong field.
     */
    protected Wallpaper(Parcel in) {
        wallpaperURL = in.readString();
        wallpaperFullURL = in.readString();
        fileType = in.readString();
        wallName = in.readString();
    }

    /**
     * The argument order is wallpaperURL, then wallpaperFullURL, the reverse of the favorites
     * column order. Callers must follow the parameters, not the columns.
     */
    public Wallpaper(String wallpaperURL, String wallpaperFullURL, String fileType, String wallName) {
        this.wallpaperURL = wallpaperURL;
        this.wallpaperFullURL = wallpaperFullURL;
        this.fileType = fileType;
        this.wallName = wallName;
    }

    public static Creator<Wallpaper> getCREATOR() {
        return CREATOR;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(wallpaperURL);
        dest.writeString(wallpaperFullURL);
        dest.writeString(fileType);
        dest.writeString(wallName);
    }

    public String getFileType() {
        return fileType;
    }

    public String getWallName() {
        return wallName;
    }

    public String getWallpaperFullURL() {
        return wallpaperFullURL;
    }

    public String getWallpaperURL() {
        return wallpaperURL;
    }

    /**
     * wallName is the only field with a setter; the URLs and file type cannot change after
     * construction.
     */
    public void setWallName(String wallName) {
        this.wallName = wallName;
    }
}
