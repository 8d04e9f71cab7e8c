// Part of the stub backend server: api/Upload/many (multipart file[] parts), kept in Store.uploads.
package stubserver;

import java.util.ArrayList;
import java.util.List;

final class UploadApi {
    static void install(StubServer server) {
        Store store = server.store;
        server.on("api/Upload/many", r -> {
            if (r.files.isEmpty()) {
                throw new StubServer.Fail(400, "请选择文件");
            }
            List<String> urls = new ArrayList<>();
            for (StubServer.Part part : r.files) {
                String url = server.endPoint() + "uploads/" + store.newId() + "-" + part.fileName;
                store.uploads.put(url, part.content);
                urls.add(url);
            }
            // The release screens read the answer as a JSON image list (ImageEntity: img, scale).
            return StubServer.GSON.toJson(ReleaseApi.images(String.join(",", urls)));
        });
    }
}
