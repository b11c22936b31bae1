package lorronix.wall.bucket.database;

import java.util.List;

import lorronix.wall.bucket.models.Wallpaper;

/**
 * The DAO class.
 */
public interface FavoriteDao {
    /**
     * Returns an empty list, never null, when no favorites are stored.
     */
    List<Wallpaper> getAll();

    // insert with a favorite model if it already exists it would replace it.
    void insert(Wallpaper wallpaper);

    void deleteAll();

    void delete(Wallpaper wallpaper);
}
