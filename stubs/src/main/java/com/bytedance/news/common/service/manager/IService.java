/*
 * Stand-in for the maker's service-manager marker interface (com.bytedance.news.common.service.manager.IService).
 */
package com.bytedance.news.common.service.manager;

/** Marks an interface as a service looked up through the service manager. */
public interface IService {
}
