/*
 * Loads a fixed list of banner resource keys through ResourceManager and publishes the loaded map
 * of ConfigGroup entries to observers. loadBanners starts the request, and getBanners exposes the
 * same LiveData as a read-only type.
 */
package app.feed.viewmodel;

import androidx.lifecycle.LiveData;

import app.config.store.ConfigGroup;
import app.resource.ResourceManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BannerViewModel extends ViewModel {

  /**
   * Stays without a value until a load succeeds; a failed load leaves it unchanged and reports
   * nothing.
   */
  public final MutableLiveData<Map<String, ConfigGroup>> banners = new MutableLiveData<>();

  public final void loadBanners() {
    String[] elements = new String[2];
    elements[0] = "incentive_activity_banner";
    elements[1] = "board_exam_banner";
    // The array always has two keys, so Arrays.asList is always chosen over the empty list.
    List list = elements.length > 0 ? Arrays.asList(elements) : EmptyList.INSTANCE;

    // Publishes the loaded banner groups once the request succeeds.
    final class BannersCallback extends Lambda implements Function2 {
      BannersCallback() {
        super(2);
      }

      @Override
      public Object invoke(Object loaded, Object result) {
        boolean success = (Boolean) loaded;
        Map map = (Map) result;
        if (success) {
          // postValue is used so that the callback may run on any thread; the update reaches
          // observers on the main thread.
          BannerViewModel.this.banners.postValue(map);
        }
        return Unit.INSTANCE;
      }
    }
    ResourceManager.Companion.getInstance().loadResources(list, new BannersCallback());
  }

  public final LiveData<Map<String, ConfigGroup>> getBanners() {
    return this.banners;
  }
}
