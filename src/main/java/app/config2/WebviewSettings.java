package app.config2;

import f.b.w.a.b.g.i.a;

import com.google.gson.annotations.SerializedName;

/**
 * Remote settings of the in-app web pages. baseUrl is the address the help-center pages are built
 * on; until the settings come from the server it is the help centre's own (HelpCenterActivity's default).
 */
public final class WebviewSettings implements a<WebviewSettings> {
    @SerializedName("base_url")
    public String baseUrl = "https://www.help-center.example";

    public WebviewSettings a() {
        return new WebviewSettings();
    }

    public final String getBaseUrl() {
        return this.baseUrl;
    }
}
