/*
 * Stands in for the vendor's H5 pages: the web pages the app loads from its H5 and file addresses (BuildConfig). Each is
 * a plain page in data/pages (at its path, or at the path's index.html): its title, and a button for each JS-bridge
 * handler the app registers for that page. A button calls WebViewJavascriptBridge.callHandler with its data-handler and
 * the JSON text in its data-data (data/pages/page.js), as the vendor's pages call the app. Where a page lists stored
 * things, it marks the place and the server writes their buttons there from the stored data and the page's query:
 *   <!--goods-->       a buyMeal button per membership package (pay.json's goods of GoodWay 4)
 *   <!--classCount-->  the GetClassCount button with the count of the UserID's classes
 *   <!--dubs-->        a clickDubItem button per pupil's best dub of each video of the DubbingGameID's contest, best first
 *   <!--myDubs-->      the same for the UserID's own dubs, in every contest
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static standin.server.Call.str;

class Pages {

    private Pages() {
    }

    /** The page's text with its marked lists written in. */
    static String fill(String html, Call c) {
        if (html.contains("<!--goods-->")) {
            html = html.replace("<!--goods-->", goods(c));
        }
        if (html.contains("<!--classCount-->")) {
            html = html.replace("<!--classCount-->", classCount(c));
        }
        if (html.contains("<!--dubs-->")) {
            html = html.replace("<!--dubs-->", dubs(c, false));
        }
        if (html.contains("<!--myDubs-->")) {
            html = html.replace("<!--myDubs-->", dubs(c, true));
        }
        return html;
    }

    private static String goods(Call c) {
        StringBuilder buttons = new StringBuilder();
        for (JsonElement e : c.dataObject("pay").getAsJsonArray("Goods")) {
            JsonObject good = e.getAsJsonObject();
            if (good.get("GoodWay").getAsInt() == 4) {
                buttons.append(button("buyMeal", good, "购买" + str(good, "GoodName") + " ¥" + str(good, "AndroidPrice")));
            }
        }
        return buttons.toString();
    }

    private static String classCount(Call c) {
        JsonObject user = Call.find(c.data("users"), "UserID", c.userId());
        JsonArray classes = user == null ? null : user.getAsJsonArray("Classes");
        JsonObject count = new JsonObject();
        count.addProperty("Count", classes == null ? 0 : classes.size());
        JsonObject data = new JsonObject();
        data.add("data", count);
        return button("GetClassCount", data, "我的班级：" + count.get("Count").getAsInt() + " 个");
    }

    private static String dubs(Call c, boolean mine) {
        String gameId = c.str("DubbingGameID");
        String userId = c.userId();
        List<JsonObject> best = new ArrayList<>();
        JsonObject kept = c.state("gameDubs");
        for (JsonElement e : kept.has("list") ? kept.getAsJsonArray("list") : new JsonArray()) {
            JsonObject dub = e.getAsJsonObject();
            if (mine ? !str(dub, "UserID").equals(userId) : !str(dub, "DubbingGameID").equals(gameId)) {
                continue;
            }
            JsonObject same = null;
            for (JsonObject b : best) {
                if (str(b, "UserID").equals(str(dub, "UserID")) && str(b, "ResourceID").equals(str(dub, "ResourceID"))
                        && str(b, "DubbingGameID").equals(str(dub, "DubbingGameID"))) {
                    same = b;
                }
            }
            if (same == null || score(dub) > score(same)) {
                best.remove(same);
                best.add(dub);
            }
        }
        best.sort((a, b) -> Double.compare(score(b), score(a)));
        StringBuilder buttons = new StringBuilder();
        for (JsonObject dub : best) {
            JsonObject resource = Call.find(c.dataObject("dubcompetition").getAsJsonArray("Resources"), "ResourceID",
                    str(dub, "ResourceID"));
            JsonObject pupil = Call.find(c.data("users"), "UserID", str(dub, "UserID"));
            if (resource == null) {
                continue;
            }
            JsonObject video = Call.without(resource, "DubbingGameID");
            video.addProperty("Score", str(dub, "DubbingScore"));
            JsonObject item = new JsonObject();
            item.addProperty("UserID", str(dub, "UserID"));
            item.addProperty("DubbingGameID", dub.get("DubbingGameID").getAsInt());
            item.addProperty("fromType", 1);
            item.add("data", video);
            buttons.append(button("clickDubItem", item, (pupil == null ? "" : str(pupil, "TrueName") + " ")
                    + str(resource, "VideoTitle") + " " + str(dub, "DubbingScore") + "分"));
        }
        return buttons.toString();
    }

    private static double score(JsonObject dub) {
        return dub.get("DubbingScore").getAsDouble();
    }

    private static String button(String handler, JsonObject data, String label) {
        return "<button data-handler=\"" + handler + "\" data-data='" + escape(StandInServer.GSON.toJson(data))
                + "' onclick=\"call(this)\">" + escape(label) + "</button>\n";
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }
}
