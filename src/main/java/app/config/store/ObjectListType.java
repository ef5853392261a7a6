package app.config.store;

import f.j.c.e0.a;

import java.util.List;

/**
 * Exists only to fix the type argument List<? extends Object>; adds no members.
 */
public final class ObjectListType extends a<List<? extends Object>> {
}
