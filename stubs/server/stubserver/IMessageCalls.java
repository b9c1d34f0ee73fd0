/*
 * Seeds the store from data/imessage.json through the same newChannel and addMessage helpers that
 * live requests use, so seeded and new channels get sids, message indexes and times alike. Every
 * call shares state through the store: "hcpContacts", "chatChannels", "chatMedia", and
 * "chatMediaData", which keeps each upload's base64 bytes by media sid apart from its metadata.
 * The chat-side calls create unregistered channels, which RegisterChannel later flags. Channels
 * are matched to a patient by their memberId text against the account's. A channel must be made
 * through /Chat/Channels before RegisterChannel accepts it. A file must be uploaded through
 * /Chat/Media before a message can name its MediaSid.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

/**
 * The iMessage calls: the clinics a patient can chat with, the registration of a chat channel to
 * a patient and clinic, the patient's conversations with their read state, and, standing in for
 * the outside chat service the app talks to directly (channels, messages and media under /Chat,
 * answered in that service's bare JSON, not the app's envelope), the channels themselves.
 *
 * A channel's unique name is "clinicUserId-memberId", as the app makes it. The chat service
 * calls carry placeholder credentials only, so they are not checked; an unknown channel or media
 * answers the service's error object {"code","message","status"}.
 *
 * Seed data: data/imessage.json "hcpContacts" (clinicId of data/seed.json "clinics",
 * clinicUserId, hcpTypeId, hcpTypeDesc) and "channels" (clinicUserId, memberId, myLastReadIndex,
 * messages [{from, body, minutesAgo}]), registered channels with their messages. Kept in the store
 * as "hcpContacts", "chatChannels" ({sid, uniqueName, clinicUserId, memberId, registered,
 * myLastReadIndex, messages:[{sid, index, body, from, date_created, type, media}]}) and
 * "chatMedia" ({sid, filename, content_type, size, data (base64)}).
 */
public final class IMessageCalls implements StubServer.Calls {

    static final String CHANNEL_REGISTERED = "Channel registered.";
    static final String UNKNOWN_CHANNEL = "The chat channel does not belong to this clinic and patient.";
    static final String UNKNOWN_CLINIC = "Unknown clinic.";
    static final String INVALID_INDEX = "Invalid message index.";

    private static final DateTimeFormatter DISPLAY_TIME = DateTimeFormatter.ofPattern("dd MMM yyyy, hh:mm a", Locale.ENGLISH);

    @Override
    public void register(StubServer server) {
        seed(server.store());
        server.on("/Json/GetHCPContact", this::getHCPContact);
        server.on("/Json/RegisterChannel", this::registerChannel);
        server.on("/Json/GetSubscribedChannel", this::getSubscribedChannel);
        server.on("/Json/SetChatReadingLastMessageIndex", this::setChatReadingLastMessageIndex);
        server.on("/Chat/Channels", this::createChannel);
        server.onPrefix("/Chat/Channels/", this::channelMessages);
        server.on("/Chat/Media", this::uploadMedia);
        server.onPrefix("/Chat/Media/", this::getMedia);
    }

    private static void seed(Store store) {
        JsonObject seed;
        try {
            seed = Store.readJson("data/imessage.json").getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        store.array("hcpContacts").addAll(seed.getAsJsonArray("hcpContacts"));
        Instant now = Instant.now();
        for (JsonElement element : seed.getAsJsonArray("channels")) {
            JsonObject item = element.getAsJsonObject();
            JsonObject channel = newChannel(store, Store.integer(item, "clinicUserId", 0) + "-" + Store.integer(item, "memberId", 0));
            channel.addProperty("registered", true);
            channel.addProperty("myLastReadIndex", Store.integer(item, "myLastReadIndex", -1));
            for (JsonElement message : item.getAsJsonArray("messages")) {
                JsonObject m = message.getAsJsonObject();
                addMessage(store, channel, Store.str(m, "from"), Store.str(m, "body"), null,
                        now.minus(Store.integer(m, "minutesAgo", 0), ChronoUnit.MINUTES));
            }
        }
    }

    // ---- the app's server

    /**
     * Every clinic with chat contact data, with the sid of the channel registered for this
     * patient ("" when none) and its message indexes.
     */
    private Reply getHCPContact(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonArray list = new JsonArray();
        for (JsonElement element : request.store().array("hcpContacts")) {
            JsonObject contact = element.getAsJsonObject();
            JsonObject clinic = request.store().find("clinics", "clinicId", Store.str(contact, "clinicId"));
            JsonObject channel = registeredChannel(request.store(), Store.integer(contact, "clinicUserId", 0), account);
            JsonObject item = new JsonObject();
            item.addProperty("clinicId", Store.integer(contact, "clinicId", 0));
            item.addProperty("clinicName", Store.str(clinic, "clinicName", ""));
            item.addProperty("clinicUserId", Store.integer(contact, "clinicUserId", 0));
            item.addProperty("hcpTypeId", Store.str(contact, "hcpTypeId", ""));
            item.addProperty("hcpTypeDesc", Store.str(contact, "hcpTypeDesc", ""));
            item.addProperty("twilioChannel", channel == null ? "" : Store.str(channel, "sid"));
            item.addProperty("lastMessageIndex", channel == null ? -1 : lastIndex(channel));
            item.addProperty("myLastReadIndex", channel == null ? -1 : Store.integer(channel, "myLastReadIndex", -1));
            item.add("chatHistory", new JsonArray());
            item.addProperty("errorMessage", "");
            item.addProperty("errorShortCode", "");
            list.add(item);
        }
        return Reply.ok(list);
    }

    /**
     * Binds a channel made on the chat service to the patient and clinic: its unique name must be
     * "clinicId-memberId" (clinicId being the clinic's chat user id).
     */
    private Reply registerChannel(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        String clinicId = request.param("clinicId", "");
        if (contactByClinicUserId(request.store(), clinicId) == null) {
            return Reply.fail(UNKNOWN_CLINIC);
        }
        JsonObject channel = Store.find(request.store().array("chatChannels"), "sid", request.param("channelSid"));
        if (channel == null || !Store.str(channel, "uniqueName").equals(clinicId + "-" + Store.str(account, "memberId"))) {
            return Reply.fail(UNKNOWN_CHANNEL);
        }
        channel.addProperty("registered", true);
        return Reply.ok(CHANNEL_REGISTERED);
    }

    /**
     * The patient's registered channels, newest message first, each with its last message (or the
     * file name of an attachment) and the indexes that tell whether it is unread.
     */
    private Reply getSubscribedChannel(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonArray list = new JsonArray();
        for (JsonElement element : request.store().array("chatChannels")) {
            JsonObject channel = element.getAsJsonObject();
            if (!Store.bool(channel, "registered") || !Store.str(channel, "memberId").equals(Store.str(account, "memberId"))) {
                continue;
            }
            int clinicUserId = Store.integer(channel, "clinicUserId", 0);
            JsonObject contact = contactByClinicUserId(request.store(), String.valueOf(clinicUserId));
            JsonObject clinic = request.store().find("clinics", "clinicId", Store.str(contact, "clinicId"));
            JsonArray messages = Store.array(channel, "messages");
            JsonObject last = messages.size() == 0 ? null : messages.get(messages.size() - 1).getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("clinicName", Store.str(clinic, "clinicName", ""));
            item.addProperty("clinicUserId", clinicUserId);
            item.addProperty("twilioChannel", Store.str(channel, "sid"));
            item.addProperty("programId", programId(account, Store.str(contact, "clinicId")));
            item.addProperty("lastMessageIndex", lastIndex(channel));
            item.addProperty("myLastReadIndex", Store.integer(channel, "myLastReadIndex", -1));
            item.addProperty("chatHistoryReadIndex", Store.integer(channel, "myLastReadIndex", -1));
            if (last == null) {
                item.addProperty("chatHistory", "");
                item.addProperty("chatHistoryDisplayTime", "");
                item.addProperty("chatHistoryTimestamp", "");
                item.addProperty("chatHistoryUTC", "");
            } else {
                Instant time = Instant.parse(Store.str(last, "date_created"));
                item.addProperty("chatHistory", last.has("media") && last.get("media").isJsonObject()
                        ? Store.str(last.getAsJsonObject("media"), "filename") : Store.str(last, "body", ""));
                item.addProperty("chatHistoryDisplayTime", DISPLAY_TIME.format(time.atZone(ZoneId.systemDefault())));
                item.addProperty("chatHistoryTimestamp", String.valueOf(time.toEpochMilli()));
                item.addProperty("chatHistoryUTC", Store.str(last, "date_created"));
            }
            list.add(item);
        }
        return Reply.ok(sortNewestFirst(list));
    }

    /**
     * Records how far the patient has read a channel; the index must be one of its messages.
     */
    private Reply setChatReadingLastMessageIndex(Request request) throws Request.Rejected {
        JsonObject account = request.requireUser();
        JsonObject channel = Store.find(request.store().array("chatChannels"), "sid", request.param("channelSid"));
        if (channel == null || !Store.str(channel, "memberId").equals(Store.str(account, "memberId"))) {
            return Reply.fail(UNKNOWN_CHANNEL);
        }
        int index;
        try {
            index = Integer.parseInt(request.param("lastMessageIndex", ""));
        } catch (NumberFormatException e) {
            return Reply.fail(INVALID_INDEX);
        }
        if (index < 0 || index > lastIndex(channel)) {
            return Reply.fail(INVALID_INDEX);
        }
        channel.addProperty("myLastReadIndex", Math.max(index, Store.integer(channel, "myLastReadIndex", -1)));
        return Reply.ok(String.valueOf(index));
    }

    // ---- stand-in for the chat service

    /**
     * POST /Chat/Channels with UniqueName "clinicUserId-memberId": the new channel resource. A
     * unique name already in use answers that same channel.
     */
    private Reply createChannel(Request request) {
        String uniqueName = request.param("UniqueName", "");
        if (!uniqueName.matches("\\d+-\\d+") || contactByClinicUserId(request.store(), uniqueName.split("-")[0]) == null
                || request.store().accountByMemberId(Integer.parseInt(uniqueName.split("-")[1])) == null) {
            return error(400, "Invalid UniqueName: " + uniqueName);
        }
        JsonObject channel = Store.find(request.store().array("chatChannels"), "uniqueName", uniqueName);
        if (channel == null) {
            channel = newChannel(request.store(), uniqueName);
        }
        return Reply.json(channelResource(channel));
    }

    /**
     * GET /Chat/Channels/{sid or unique name}/Messages: {"messages":[...]}, oldest first; POST
     * with Body and/or MediaSid and From adds a message and answers it.
     */
    private Reply channelMessages(Request request) {
        String rest = request.path.substring("/Chat/Channels/".length());
        if (!rest.endsWith("/Messages")) {
            return error(404, "The requested resource " + request.path + " was not found");
        }
        String key = rest.substring(0, rest.length() - "/Messages".length());
        JsonArray channels = request.store().array("chatChannels");
        JsonObject channel = Store.find(channels, "sid", key);
        if (channel == null) {
            channel = Store.find(channels, "uniqueName", key);
        }
        if (channel == null) {
            return error(404, "The requested resource " + request.path + " was not found");
        }
        if ("GET".equals(request.method)) {
            JsonObject page = new JsonObject();
            page.add("messages", Store.array(channel, "messages"));
            return Reply.json(page);
        }
        String body = request.param("Body");
        String mediaSid = request.param("MediaSid");
        String from = request.param("From", "");
        if ((body == null || body.trim().isEmpty()) && mediaSid == null) {
            return error(400, "Either Body or MediaSid is required");
        }
        if (from.isEmpty()) {
            return error(400, "From is required");
        }
        JsonObject media = null;
        if (mediaSid != null) {
            media = Store.find(request.store().array("chatMedia"), "sid", mediaSid);
            if (media == null) {
                return error(404, "The requested media " + mediaSid + " was not found");
            }
        }
        return Reply.json(addMessage(request.store(), channel, from, body, media, Instant.now()));
    }

    /**
     * POST /Chat/Media with the file as multipart "Media": the media resource with its sid.
     */
    private Reply uploadMedia(Request request) {
        Request.Part file = request.file("Media");
        if (file == null || file.data.length == 0) {
            return error(400, "Media file is required");
        }
        JsonObject media = new JsonObject();
        media.addProperty("sid", "ME" + request.store().nextId("chatMedia"));
        media.addProperty("filename", file.fileName);
        media.addProperty("content_type", file.contentType == null ? "application/octet-stream" : file.contentType);
        media.addProperty("size", file.data.length);
        request.store().array("chatMedia").add(media);
        request.store().object("chatMediaData").addProperty(Store.str(media, "sid"),
                Base64.getEncoder().encodeToString(file.data));
        return Reply.json(media);
    }

    /**
     * GET /Chat/Media/{sid}: the file.
     */
    private Reply getMedia(Request request) {
        String sid = request.path.substring("/Chat/Media/".length());
        JsonObject media = Store.find(request.store().array("chatMedia"), "sid", sid);
        if (media == null) {
            return error(404, "The requested media " + sid + " was not found");
        }
        String data = Store.str(request.store().object("chatMediaData"), sid);
        return Reply.bytes(Store.str(media, "content_type"), Base64.getDecoder().decode(data));
    }

    /**
     * A message from the clinic's side of a channel, as the clinic's own chat app would send it:
     * for arranging a test or a demonstration on a running server.
     */
    public static JsonObject clinicSays(Store store, String uniqueName, String body) {
        JsonObject channel = Store.find(store.array("chatChannels"), "uniqueName", uniqueName);
        return addMessage(store, channel, uniqueName.split("-")[0], body, null, Instant.now());
    }

    // ---- helpers

    private static JsonObject newChannel(Store store, String uniqueName) {
        String[] ids = uniqueName.split("-");
        JsonObject channel = new JsonObject();
        channel.addProperty("sid", "CH" + store.nextId("chatChannels"));
        channel.addProperty("uniqueName", uniqueName);
        channel.addProperty("clinicUserId", Integer.parseInt(ids[0]));
        channel.addProperty("memberId", ids[1]);
        channel.addProperty("registered", false);
        channel.addProperty("myLastReadIndex", -1);
        channel.add("messages", new JsonArray());
        store.array("chatChannels").add(channel);
        return channel;
    }

    private static JsonObject addMessage(Store store, JsonObject channel, String from, String body, JsonObject media, Instant time) {
        JsonArray messages = Store.array(channel, "messages");
        JsonObject message = new JsonObject();
        message.addProperty("sid", "IM" + store.nextId("chatMessages"));
        message.addProperty("index", messages.size());
        message.addProperty("channel_sid", Store.str(channel, "sid"));
        message.addProperty("from", from);
        message.addProperty("body", body);
        message.addProperty("date_created", time.truncatedTo(ChronoUnit.SECONDS).toString());
        message.addProperty("type", media == null ? "text" : "media");
        if (media != null) {
            JsonObject ref = new JsonObject();
            ref.addProperty("sid", Store.str(media, "sid"));
            ref.addProperty("filename", Store.str(media, "filename"));
            ref.addProperty("content_type", Store.str(media, "content_type"));
            ref.addProperty("size", Store.integer(media, "size", 0));
            message.add("media", ref);
        }
        messages.add(message);
        return message;
    }

    private static JsonObject channelResource(JsonObject channel) {
        JsonObject resource = new JsonObject();
        resource.addProperty("sid", Store.str(channel, "sid"));
        resource.addProperty("unique_name", Store.str(channel, "uniqueName"));
        resource.addProperty("messages_count", Store.array(channel, "messages").size());
        return resource;
    }

    private static JsonObject registeredChannel(Store store, int clinicUserId, JsonObject account) {
        for (JsonElement element : store.array("chatChannels")) {
            JsonObject channel = element.getAsJsonObject();
            if (Store.bool(channel, "registered") && Store.integer(channel, "clinicUserId", 0) == clinicUserId
                    && Store.str(channel, "memberId").equals(Store.str(account, "memberId"))) {
                return channel;
            }
        }
        return null;
    }

    private static JsonObject contactByClinicUserId(Store store, String clinicUserId) {
        return store.find("hcpContacts", "clinicUserId", clinicUserId);
    }

    private static int lastIndex(JsonObject channel) {
        return Store.array(channel, "messages").size() - 1;
    }

    private static int programId(JsonObject account, String clinicId) {
        JsonObject program = Store.find(Store.array(account, "programs"), "clinicId", clinicId);
        return program == null ? 0 : Store.integer(program, "programId", 0);
    }

    private static JsonArray sortNewestFirst(JsonArray list) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement element : list) {
            items.add(element.getAsJsonObject());
        }
        items.sort((a, b) -> Store.str(b, "chatHistoryUTC", "").compareTo(Store.str(a, "chatHistoryUTC", "")));
        JsonArray sorted = new JsonArray();
        items.forEach(sorted::add);
        return sorted;
    }

    private static Reply error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", status * 100 + 4);
        error.addProperty("message", message);
        error.addProperty("status", status);
        return Reply.json(error);
    }
}
