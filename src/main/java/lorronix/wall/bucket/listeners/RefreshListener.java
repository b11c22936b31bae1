/*
 * Callback interface with one method, doRefresh, which receives an int position.
 */
package lorronix.wall.bucket.listeners;

public interface RefreshListener {
    void doRefresh(int position);
}
