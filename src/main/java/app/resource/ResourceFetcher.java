/*
 * Fetches resource groups for a list of meta keys from a remote service and caches them in one
 * insertion-ordered map. fetchResources sends a request carrying customVars and the keys through
 * an RxJava call wrapped by EventReporter. On success the map is cleared and rebuilt: each
 * resource becomes a ConfigGroup whose items are ConfigReader entries built from its materials.
 * The callback then gets true on success or false on error, both times with the same map instance,
 * which later fetches reuse and clear.
 */
package app.resource;

import com.bytedance.common.utility.Logger;
import com.welsato.h.activity_in.proto.PB_Activity_In$ListResourceReq;
import com.welsato.h.activity_in.proto.PB_Activity_In$ListResourceResp;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$Resource;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$ResourceMaterial;
import com.welsato.h.model_activity_in.proto.Model_Activity_In$ResourceMeta;
import com.welsato.h.service.proto.Pb_In_Service;

import app.config.store.ConfigGroup;
import app.config.store.ConfigReader;

import tracking.report.EventReporter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResourceFetcher {
    public String customVars;
    public final Map<String, ConfigGroup> resourceMap;

    public final void fetchResources(List<String> resourceMetaKeys, Function2<? super Boolean, ? super Map<String, ConfigGroup>, Unit> callback) {
        PB_Activity_In$ListResourceReq req = new PB_Activity_In$ListResourceReq();
        // customVars is read at each call, so a change to the field affects the next request.
        req.customVars = this.customVars;
        req.resourceMetaKeys = resourceMetaKeys;
        EventReporter.wrap(Pb_In_Service.listResourceRxJava(req)).subscribe(new Consumer() {
            @Override
            public void accept(Object value) {
                PB_Activity_In$ListResourceResp resp = (PB_Activity_In$ListResourceResp) value;
                // Clearing first makes the map hold only this response, and a null resource list
                // leaves it empty.
                ResourceFetcher.this.resourceMap.clear();
                Iterable resourceList = resp.resourceList;
                if (resourceList != null) {
                    for (Model_Activity_In$Resource resource : (Iterable<Model_Activity_In$Resource>) resourceList) {
                        Model_Activity_In$ResourceMeta meta = resource.meta;
                        String key;
                        // A missing meta or key falls back to "".
                        if (meta == null || (key = meta.key) == null) {
                            key = "";
                        }
                        ConfigGroup group = new ConfigGroup(key);
                        Model_Activity_In$ResourceMeta groupMeta = resource.meta;
                        if (groupMeta != null) {
                            String name = groupMeta.name;
                        }
                        Iterable materialList = resource.materialList;
                        ArrayList items;
                        // A null material list gives null items rather than an empty list, so
                        // readers must tell the two apart.
                        if (materialList != null) {
                            items = new ArrayList<>();
                            for (Model_Activity_In$ResourceMaterial material : (Iterable<Model_Activity_In$ResourceMaterial>) materialList) {
                                String id = material.id;
                                // Null id, meta key and data become "", while null start and end
                                // times pass through unchanged.
                                String idValue = id != null ? id : "";
                                String resourceMetaKey = material.resourceMetaKey;
                                String metaKeyValue = resourceMetaKey != null ? resourceMetaKey : "";
                                String originalData = material.originalData;
                                String dataValue = originalData != null ? originalData : "";
                                Long startTime = material.startTime;
                                Long endTime = material.endTime;
                                items.add(new ConfigReader(idValue, metaKeyValue, dataValue, startTime, endTime));
                            }
                        } else {
                            items = null;
                        }
                        group.items = items;
                        // A group with the same name as an earlier one overwrites it: the
                        // LinkedHashMap keeps the first one's position but the last one's value.
                        ResourceFetcher.this.resourceMap.put(group.name, group);
                    }
                }
                Function2 target = callback;
                if (target != null) {
                    // The live map is passed, not a copy, so a later fetch clears what an earlier
                    // callback holds.
                    target.invoke(true, ResourceFetcher.this.resourceMap);
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object value) {
                // On error the map keeps whatever the last successful fetch left in it.
                Logger.e("TianGong", "fetch data error", (Throwable) value);
                Function2 target = callback;
                if (target != null) {
                    target.invoke(false, ResourceFetcher.this.resourceMap);
                }
            }
        });
    }

    public ResourceFetcher(String customVars) {
        this.customVars = customVars;
        this.resourceMap = new LinkedHashMap<>();
    }
}
