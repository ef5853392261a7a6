/*
 * Lazy initializer that, on first access, gets or creates the screen's ExerciseViewModel through
 * MvRx. It also subscribes the fragment so that each state emission triggers a redraw.
 */
package app.chapter.page;

import androidx.fragment.app.Fragment;

import com.airbnb.mvrx.BaseMvRxViewModel;
import com.airbnb.mvrx.MvRxViewModelProvider;
import com.airbnb.mvrx.FragmentViewModelContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KClass;
import kotlin.jvm.JvmClassMappingKt;
import com.airbnb.mvrx.MvRxExtensionsKt;
import com.airbnb.mvrx.RedeliverOnStart;
import com.airbnb.mvrx.RealMvRxStateFactory;

public final class ChapterViewModelFactory extends Lambda implements Function0 {


  public final Fragment $chapterFragment;

  public final KClass $viewModelClass;

  public final KClass $key;

  @Override
  public Object invoke() {
    // Scopes the view model with a FragmentViewModelContext built from the fragment's activity,
    // its arguments and the fragment itself. The instance is named by the key class name and uses
    // ExerciseState as its state type. requireActivity throws if the fragment is not attached.
    BaseMvRxViewModel viewModel=MvRxViewModelProvider.INSTANCE.get(JvmClassMappingKt.getJavaClass($viewModelClass),ExerciseState.class,new FragmentViewModelContext($chapterFragment.requireActivity(),MvRxExtensionsKt._fragmentArgsProvider($chapterFragment),$chapterFragment),JvmClassMappingKt.getJavaClass($key).getName(),false,new RealMvRxStateFactory());
    // Each state emission, redelivered on start, makes ViewModelInitCallback post an invalidate of
    // the fragment.
    viewModel.subscribe($chapterFragment, RedeliverOnStart.INSTANCE, new ViewModelInitCallback(this));
    return viewModel;
  }
  public ChapterViewModelFactory(Fragment chapterFragment, KClass viewModelClass, KClass key){
    // Arity 0, as required by Function0.
    super(0);
    this.$chapterFragment=chapterFragment;
    this.$viewModelClass=viewModelClass;
    this.$key=key;
  }

}
