package app.chapter.page;

import androidx.fragment.app.Fragment;

import f.c.b.d0;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;
import com.airbnb.mvrx.MvRxExtensionsKt;

/**
 * Supplies the view model lazily; the key class's name and ExerciseState go into its creation.
 */
public final class ChapterViewModelFactory extends Lambda implements Function0 {


  public final Fragment $chapterFragment;

  public final KClass $viewModelClass;

  public final KClass $key;

  @Override
  public Object invoke() {
    f.c.b.b viewModel=d0.a(d0.a,JvmClassMappingKt.getJavaClass($viewModelClass),ExerciseState.class,new f.c.b.o($chapterFragment.requireActivity(),MvRxExtensionsKt._fragmentArgsProvider($chapterFragment),$chapterFragment),JvmClassMappingKt.getJavaClass($key).getName(),false,null,48);
    // Subscribes before returning, so the first caller gets a view model already hooked up.
    f.c.b.b.a(viewModel,$chapterFragment,null,new ViewModelInitCallback(this),2,null);
    return viewModel;
  }
  public ChapterViewModelFactory(Fragment chapterFragment, KClass viewModelClass, KClass key){
    super(0);
    this.$chapterFragment=chapterFragment;
    this.$viewModelClass=viewModelClass;
    this.$key=key;
  }

}
