/*
 * Carries the generic list type so the JSON parser can build ConfigReader lists.
 */
package com.fenrozo.business.home.view;

import app.config.store.ConfigReader;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class MaterialListTypeToken extends TypeToken<List<? extends ConfigReader>> {
}
