package unnamed;

final class CacheClearTask
    implements Runnable
{
  private BackgroundImageLoader paramBackgroundImageLoader;

  CacheClearTask(BackgroundImageLoader paramBackgroundImageLoader)
  {
    this.paramBackgroundImageLoader = paramBackgroundImageLoader;
  }

  @Override
  public final void run()
  {
    this.paramBackgroundImageLoader.lruCache.clear();
    BackgroundImageLoader.bitmapCache.clear();
  }
}
