package app.feed.viewmodel;

import androidx.lifecycle.LiveData;

import app.config.store.ConfigGroup;
import app.resource.ResourceManager;

import i2.p.s;
import i2.p.z;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import l2.o;
import l2.r.h;
import l2.v.b.p;
import l2.v.c.k;

public final class BannerViewModel extends z {

  public final s<Map<String, ConfigGroup>> banners = new s<>();

  /**
   * Requests both banner config groups in one resource load, in the order the keys are listed.
   */
  public final void loadBanners() {
    String[] elements = new String[2];
    elements[0] = "incentive_activity_banner";
    elements[1] = "board_exam_banner";
    List list = elements.length > 0 ? Arrays.asList(elements) : h.g_3;

    // Publishes the loaded banner groups once the request succeeds.
    final class BannersCallback extends k implements p {
      BannersCallback() {
        super(2);
      }

      @Override
      public Object a(Object loaded, Object result) {
        boolean success = (Boolean) loaded;
        Map map = (Map) result;
        // A failed load leaves banners untouched, so observers keep whatever they last received.
        if (success) {
          BannerViewModel.this.banners.a(map);
        }
        return o.a;
      }
    }
    ResourceManager.Companion.getInstance().loadResources(list, new BannersCallback());
  }

  /**
   * Handed out as LiveData so callers observe it without publishing into it.
   */
  public final LiveData<Map<String, ConfigGroup>> getBanners() {
    return this.banners;
  }
}
