package unnamed;

public abstract interface SlideCompleteListener
{
public abstract void onSlideComplete();
}
