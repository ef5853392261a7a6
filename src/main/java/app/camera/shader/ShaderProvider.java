package app.camera.shader;

/**
 * Gives the fragment shader the GL preview draws the camera picture with, for a filter. The
 * shader samples the camera through "uniform samplerExternalOES sTexture" at "varying vec2
 * vTextureCoord".
 */
public interface ShaderProvider {
    String getFragmentShader();
}
