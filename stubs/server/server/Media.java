// Stand-in for the API server's media store (the object storage uploads go to): files kept in memory by key.
package server;

final class Media {
    private Media() {
    }

    static void register(ApiServer server) {
        server.route("PUT", "media/{key...}", call -> {
            String key = call.required("key");
            if (call.body.length == 0) throw new ApiServer.ApiError(400, "文件是空的");
            call.state.media.put(key, call.body);
            return key;
        });
        server.route("GET", "media/{key...}", call -> {
            byte[] bytes = call.state.media.get(call.required("key"));
            if (bytes == null) throw new ApiServer.ApiError(404, "文件不存在");
            return bytes;
        });
    }
}
