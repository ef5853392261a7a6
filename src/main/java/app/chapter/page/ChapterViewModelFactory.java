package app.chapter.page;

import androidx.fragment.app.Fragment;

import f.c.b.d0;

/**
 * Supplies the view model lazily; the key class's name and ExerciseState go into its creation.
 */
public final class ChapterViewModelFactory extends l2.v.c.k implements l2.v.b.a {


  public final Fragment $chapterFragment;

  public final l2.z.c $viewModelClass;

  public final l2.z.c $key;

  @Override
  public Object invoke() {
    f.c.b.b viewModel=d0.a(d0.a,k2.a.t.a.a($viewModelClass),ExerciseState.class,new f.c.b.o($chapterFragment.requireActivity(),i2.y.v.a($chapterFragment),$chapterFragment),k2.a.t.a.a($key).getName(),false,null,48);
    // Subscribes before returning, so the first caller gets a view model already hooked up.
    f.c.b.b.a(viewModel,$chapterFragment,null,new ViewModelInitCallback(this),2,null);
    return viewModel;
  }
  public ChapterViewModelFactory(Fragment chapterFragment, l2.z.c viewModelClass, l2.z.c key){
    super(0);
    this.$chapterFragment=chapterFragment;
    this.$viewModelClass=viewModelClass;
    this.$key=key;
  }

}
