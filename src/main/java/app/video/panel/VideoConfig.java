/*
 * Mutable bag of playback settings with public fields and a toString for logging. Object fields
 * start as null and booleans as false, except enableAutoRotate, which starts true. The constructor
 * sets resolution to Resolution.Auto, saveMaxProgress to 0.95 and saveMinProgress to 0.05.
 */
package app.video.panel;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoModel;

import app.media.player.video.api.IVideoEngineFactory;
import app.media.player.video.api.PlayUrlConstructor;
import app.media.player.video.layer.base.BaseVideoLayer;
import app.video.control.PanelHost;

public final class VideoConfig {
   public boolean autoPlay;
   public String cacheKey;
   public boolean enableAutoRotate = true;
   public PlayUrlConstructor stateHolder;
   public BaseVideoLayer brightnessAdjuster;
   public BaseVideoLayer volumeAdjuster;
   public BaseVideoLayer progressAdjuster;
   public LoadingConfig loadingConfig;
   /**
    * A boxed Long, so null stays distinct from position 0.
    */
   public Long position;
   public boolean resumeFromLastPosition;
   public Resolution resolution;
   public float saveMaxProgress;
   public float saveMinProgress;
   public IVideoEngineFactory playerConfig;
   /**
    * A boxed Integer, so null stays distinct from a count of zero.
    */
   public Integer retryCount;
   public VideoModel videoModel;
   public PanelHost panelHost;

   public VideoConfig() {
      this.resolution = Resolution.Auto;
      this.saveMaxProgress = 0.95F;
      this.saveMinProgress = 0.05F;
   }

   @Override
   public String toString() {
      // Prints only seven fields; autoPlay, cacheKey, stateHolder, the three adjusters,
      // loadingConfig, playerConfig, retryCount and panelHost are left out.
      StringBuilder builder = new StringBuilder();
      builder.append("VideoConfig(enableAutoRotate=");
      builder.append(this.enableAutoRotate);
      builder.append(", ");
      builder.append("resolution=");
      builder.append(this.resolution);
      builder.append(", ");
      builder.append("position=");
      builder.append(this.position);
      builder.append(", ");
      builder.append("videoModel=");
      // videoModel prints through its own toString, or as null.
      builder.append(this.videoModel);
      builder.append(", ");
      builder.append("resumeFromLastPosition=");
      builder.append(this.resumeFromLastPosition);
      builder.append(", ");
      builder.append("saveMaxProgress=");
      builder.append(this.saveMaxProgress);
      builder.append(", ");
      builder.append("saveMinProgress=");
      builder.append(this.saveMinProgress);
      builder.append(')');
      return builder.toString();
   }
}
