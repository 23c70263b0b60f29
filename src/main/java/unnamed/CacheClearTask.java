/*
 * When run by the loader's handler, empties that loader's access-ordered cache and the shared
 * soft-reference cache.
 */
package unnamed;

final class CacheClearTask
    implements Runnable
{
  private BackgroundImageLoader loader;

  CacheClearTask(BackgroundImageLoader loader)
  {
    this.loader = loader;
  }

  @Override
  public final void run()
  {
    this.loader.lruCache.clear();
    BackgroundImageLoader.bitmapCache.clear();
  }
}
