/* libs: avdevice avnet filemanager filemp fmclientcommon framecore gnustl_shared vcodecwrapper vncmp wmultiwhiteboard audio_processing net32 h264enc ffdec vp8codecplus onlinemanager */
/*
 * Stand-in for the meeting core: the native libraries MeetingCore.init loads (meeting engine, media,
 * whiteboard, file transfer) and the meeting server they talk to. It sends and receives no media.
 * It holds a small server of its own: the accounts and rooms below, the login and network settings,
 * the current room, the users in it and the room's documents.
 *
 * Every native method of com.drabefen.nativeapi.interfaces is registered by reflection: the ones in
 * the table `impls` do the work the Java code waits for (login, room list, room entry, the room's
 * users, whiteboards, document conversion, the entrance configuration); all others return
 * 0 / false / null / nothing. Callbacks go through the same thread hop as the real engine:
 * the event is queued with MeetingCoreMessage.sendMessageToMainThread2 and delivered from
 * recvMessageFromMainThread2 on the "NativeMessageThread".
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <strings.h>
#include <sys/stat.h>
#include <unistd.h>

#define PKG "com/drabefen/nativeapi/"
#define DEFAULT_SERVER "meeting.example"
#define ERR_WRONG_PASSWORD 4101
#define ERR_NO_ROOM 8450

/* ---- the server's data ---- */
static const struct { const char *user, *pwd, *nick; jlong id; int right; } accounts[] = {
    {"demo", "demo123", "Demo User", 10001, 3},
    {"alice", "alice123", "Alice", 10002, 2},
    {"carol", "carol123", "Carol", 10004, 3},   /* the second company's administrator, as demo is the first's */
};
static const struct { jlong id; const char *name, *pwd; jlong max; } rooms[] = {
    {1001, "Project weekly", "", 50},
    {1002, "Board room", "8888", 10},
};
#define COUNT(a) (sizeof(a) / sizeof((a)[0]))
#define ROOT_GUID "10000000,0000,0000,00,00,00,00,00,00,00,01"
#define ROOT_PARENT "00000000,0000,0000,00,00,00,00,00,00,00,00"

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static jobject msg_handler;                               /* MeetingCoreMessage */
static jobject login_cfg, net_cfg, client_cfg, login_cache, net_cache, cur_room;
static jobject login_notify, select_notify, startup_notify, room_notify, convert_notify;
static jlong local_id;                                    /* logged-in user, 0 = none */
static char local_nick[128];
static int local_right, in_room, local_data_state;
static jlong next_wb = 0x10001, next_file = 1, next_obj = 1;   /* whiteboard ids stay clear of the share ids 1-3 */

/* ---- small JNI helpers ---- */
static jobject gref(JNIEnv *e, jobject o) { return o ? (*e)->NewGlobalRef(e, o) : NULL; }
static void set_gref(JNIEnv *e, jobject *slot, jobject o) {
    if (*slot) (*e)->DeleteGlobalRef(e, *slot);
    *slot = gref(e, o);
}
static jobject new_obj(JNIEnv *e, const char *cls) {
    jclass c = (*e)->FindClass(e, cls);
    return (*e)->NewObject(e, c, (*e)->GetMethodID(e, c, "<init>", "()V"));
}
static jfieldID fid(JNIEnv *e, jobject o, const char *n, const char *s) {
    return (*e)->GetFieldID(e, (*e)->GetObjectClass(e, o), n, s);
}
static void set_str(JNIEnv *e, jobject o, const char *n, const char *v) {
    (*e)->SetObjectField(e, o, fid(e, o, n, "Ljava/lang/String;"), v ? (*e)->NewStringUTF(e, v) : NULL);
}
static void set_long(JNIEnv *e, jobject o, const char *n, jlong v) { (*e)->SetLongField(e, o, fid(e, o, n, "J"), v); }
static void set_int(JNIEnv *e, jobject o, const char *n, jint v) { (*e)->SetIntField(e, o, fid(e, o, n, "I"), v); }
static void set_byte(JNIEnv *e, jobject o, const char *n, jbyte v) { (*e)->SetByteField(e, o, fid(e, o, n, "B"), v); }
static void set_obj(JNIEnv *e, jobject o, const char *n, const char *s, jobject v) { (*e)->SetObjectField(e, o, fid(e, o, n, s), v); }
static jlong get_long(JNIEnv *e, jobject o, const char *n) { return (*e)->GetLongField(e, o, fid(e, o, n, "J")); }
static jboolean get_bool(JNIEnv *e, jobject o, const char *n) { return (*e)->GetBooleanField(e, o, fid(e, o, n, "Z")); }
/* Copies the Java string field into buf ("" for null). */
static const char *get_str(JNIEnv *e, jobject o, const char *n, char *buf, size_t len) {
    jstring s = (*e)->GetObjectField(e, o, fid(e, o, n, "Ljava/lang/String;"));
    buf[0] = 0;
    if (s) {
        const char *c = (*e)->GetStringUTFChars(e, s, NULL);
        snprintf(buf, len, "%s", c);
        (*e)->ReleaseStringUTFChars(e, s, c);
    }
    return buf;
}
static void jstr(JNIEnv *e, jstring s, char *buf, size_t len) {
    buf[0] = 0;
    if (s) {
        const char *c = (*e)->GetStringUTFChars(e, s, NULL);
        snprintf(buf, len, "%s", c);
        (*e)->ReleaseStringUTFChars(e, s, c);
    }
}

/* Shallow copy of a data object: a new instance with every instance field copied (reflection). */
static jobject copy_obj(JNIEnv *e, jobject src) {
    if (!src) return NULL;
    jclass cls = (*e)->GetObjectClass(e, src);
    jobject dst = (*e)->AllocObject(e, cls);
    jclass ccls = (*e)->FindClass(e, "java/lang/Class");
    jclass fcls = (*e)->FindClass(e, "java/lang/reflect/Field");
    jobjectArray fields = (*e)->CallObjectMethod(e, cls,
            (*e)->GetMethodID(e, ccls, "getDeclaredFields", "()[Ljava/lang/reflect/Field;"));
    jmethodID mods = (*e)->GetMethodID(e, fcls, "getModifiers", "()I");
    jmethodID acc = (*e)->GetMethodID(e, fcls, "setAccessible", "(Z)V");
    jmethodID get = (*e)->GetMethodID(e, fcls, "get", "(Ljava/lang/Object;)Ljava/lang/Object;");
    jmethodID set = (*e)->GetMethodID(e, fcls, "set", "(Ljava/lang/Object;Ljava/lang/Object;)V");
    for (jsize i = 0; i < (*e)->GetArrayLength(e, fields); i++) {
        jobject f = (*e)->GetObjectArrayElement(e, fields, i);
        if ((*e)->CallIntMethod(e, f, mods) & 8) continue;   /* static */
        (*e)->CallVoidMethod(e, f, acc, JNI_TRUE);
        (*e)->CallVoidMethod(e, f, set, dst, (*e)->CallObjectMethod(e, f, get, src));
        (*e)->DeleteLocalRef(e, f);
    }
    return dst;
}

/* ---- events: queued through MeetingCoreMessage, delivered on its thread ---- */
struct event {
    jobject target;
    char name[48], sig[200];
    jvalue args[8];
    jobject refs[8];
    int nrefs;
};

static void deliver(JNIEnv *e, struct event *ev) {
    /* an upload takes time: its progress is told after the call that started it has returned */
    if (strcmp(ev->name, "onFileUploadState") == 0) usleep(50000);
    if (ev->target) {
        jclass c = (*e)->GetObjectClass(e, ev->target);
        jmethodID m = (*e)->GetMethodID(e, c, ev->name, ev->sig);
        if (m) {
            if (strchr(ev->sig, ')')[1] == 'Z') (*e)->CallBooleanMethodA(e, ev->target, m, ev->args);
            else (*e)->CallVoidMethodA(e, ev->target, m, ev->args);
        }
        if ((*e)->ExceptionCheck(e)) { (*e)->ExceptionDescribe(e); (*e)->ExceptionClear(e); }
        (*e)->DeleteGlobalRef(e, ev->target);
    }
    for (int i = 0; i < ev->nrefs; i++) (*e)->DeleteGlobalRef(e, ev->refs[i]);
    free(ev);
}

/*
 * Queues target.name(args) for the message thread. fmt holds one letter per argument:
 * J long, I int, B byte, Z boolean, L object (a local reference, kept as a global one).
 */
static void post(JNIEnv *e, jobject target, const char *name, const char *sig, const char *fmt, ...) {
    if (!target) return;
    struct event *ev = calloc(1, sizeof *ev);
    va_list ap;
    va_start(ap, fmt);
    ev->target = gref(e, target);
    snprintf(ev->name, sizeof ev->name, "%s", name);
    snprintf(ev->sig, sizeof ev->sig, "%s", sig);
    for (int i = 0; fmt[i]; i++) {
        switch (fmt[i]) {
            case 'J': ev->args[i].j = va_arg(ap, jlong); break;
            case 'I': ev->args[i].i = va_arg(ap, jint); break;
            case 'B': ev->args[i].b = (jbyte) va_arg(ap, int); break;
            case 'Z': ev->args[i].z = (jboolean) va_arg(ap, int); break;
            default: ev->args[i].l = ev->refs[ev->nrefs++] = gref(e, va_arg(ap, jobject)); break;
        }
    }
    va_end(ap);
    if (msg_handler) {
        jmethodID m = (*e)->GetMethodID(e, (*e)->GetObjectClass(e, msg_handler), "sendMessageToMainThread2", "(JJ)V");
        (*e)->CallVoidMethod(e, msg_handler, m, (jlong) (intptr_t) ev, (jlong) 0);
    } else {
        deliver(e, ev);
    }
}

static void recv_message2(JNIEnv *e, jobject self, jlong handler, jlong msg) {
    if (handler) deliver(e, (struct event *) (intptr_t) handler);
}

/* ---- settings and caches ---- */
static jobject the(JNIEnv *e, jobject *slot, const char *cls) {
    if (!*slot) *slot = gref(e, new_obj(e, cls));
    return *slot;
}
static jobject login_param(JNIEnv *e) {
    if (!login_cache) login_cache = gref(e, copy_obj(e, the(e, &login_cfg, PKG "adaptor/LoginParam")));
    return login_cache;
}

static jobject read_login_param(JNIEnv *e, jobject self) { return copy_obj(e, the(e, &login_cfg, PKG "adaptor/LoginParam")); }
static void write_login_param(JNIEnv *e, jobject self, jobject p) { set_gref(e, &login_cfg, copy_obj(e, p)); }
static jobject read_network_param(JNIEnv *e, jobject self) {
    jobject n = the(e, &net_cfg, PKG "adaptor/NetworkParam");
    return copy_obj(e, n);
}
static void write_network_param(JNIEnv *e, jobject self, jobject p) { set_gref(e, &net_cfg, copy_obj(e, p)); }
static jobject read_client_config(JNIEnv *e, jobject self) {
    if (!client_cfg) {
        jobject c = new_obj(e, PKG "adaptor/ClientConfig"), r = new_obj(e, PKG "adaptor/RoomConfig");
        set_int(e, r, "enableVideo", 1);
        set_int(e, r, "videoWidth", 640);
        set_int(e, r, "videoHeight", 480);
        set_obj(e, c, "config", "L" PKG "adaptor/RoomConfig;", r);
        set_str(e, c, "productID", "meeting-standin");
        client_cfg = gref(e, c);
    }
    return copy_obj(e, client_cfg);
}
static void write_client_config(JNIEnv *e, jobject self, jobject p) { set_gref(e, &client_cfg, copy_obj(e, p)); }
static jobject read_video_param(JNIEnv *e, jobject self, jbyte index) { return new_obj(e, PKG "adaptor/VideoParam"); }
static jobject read_audio_param(JNIEnv *e, jobject self) { return new_obj(e, PKG "adaptor/AudioParam"); }

static jobject get_login_cache(JNIEnv *e, jobject self) { return copy_obj(e, login_param(e)); }
static void set_login_cache(JNIEnv *e, jobject self, jobject p) { set_gref(e, &login_cache, copy_obj(e, p)); }
static void save_login_cache(JNIEnv *e, jobject self) { set_gref(e, &login_cfg, copy_obj(e, login_param(e))); }
static jobject get_net_cache(JNIEnv *e, jobject self) {
    if (!net_cache) net_cache = gref(e, copy_obj(e, the(e, &net_cfg, PKG "adaptor/NetworkParam")));
    return copy_obj(e, net_cache);
}
static void set_net_cache(JNIEnv *e, jobject self, jobject p) { set_gref(e, &net_cache, copy_obj(e, p)); }
static jboolean container_init(JNIEnv *e, jobject self, jstring a, jstring b, jstring c, jstring d) { return JNI_TRUE; }
static jlong get_local_user_id(JNIEnv *e, jobject self) { return local_id; }

/* ---- rooms ---- */
static int find_room(jlong id) {
    for (size_t i = 0; i < COUNT(rooms); i++) if (rooms[i].id == id) return (int) i;
    return -1;
}
static jobject room_info(JNIEnv *e, int i) {
    jobject r = new_obj(e, PKG "adaptor/RoomInfo");
    set_long(e, r, "roomID", rooms[i].id);
    set_str(e, r, "roomName", rooms[i].name);
    set_byte(e, r, "enableChat", 1);
    set_byte(e, r, "enableP2PChat", 1);
    set_byte(e, r, "enablePubChat", 1);
    set_long(e, r, "curUserCount", in_room && cur_room && get_long(e, cur_room, "roomID") == rooms[i].id);
    set_long(e, r, "maxUserCount", rooms[i].max);
    set_byte(e, r, "userRight", (jbyte) (local_right ? local_right : 2));
    set_int(e, r, "verifyMode", rooms[i].pwd[0] ? 1 : 0);
    return r;
}
static jobject get_current_room(JNIEnv *e, jobject self) {
    return cur_room ? copy_obj(e, cur_room) : new_obj(e, PKG "adaptor/RoomInfo");
}
static jboolean set_current_room_by_id(JNIEnv *e, jobject self, jlong id, jstring node) {
    int i = find_room(id);
    if (i < 0) return JNI_FALSE;
    set_gref(e, &cur_room, room_info(e, i));
    return JNI_TRUE;
}
static jboolean set_current_room(JNIEnv *e, jobject self, jobject room) {
    return room ? set_current_room_by_id(e, self, get_long(e, room, "roomID"), NULL) : JNI_FALSE;
}
static jobjectArray get_room_file_list(JNIEnv *e, jobject self) {
    return (*e)->NewObjectArray(e, 0, (*e)->FindClass(e, PKG "adaptor/FileListItem"), NULL);
}

/* ---- login ---- */
/* Checks the cached login: 0 when the account and password match (or a guest joins by name). */
static int check_login(JNIEnv *e) {
    char user[128], pwd[128], nick[128];
    jobject p = login_param(e);
    get_str(e, p, "lastUserName", user, sizeof user);
    get_str(e, p, "userPassword", pwd, sizeof pwd);
    get_str(e, p, "lastNickName", nick, sizeof nick);
    if (get_bool(e, p, "loginWithUnRegister")) {
        pthread_mutex_lock(&lock);
        local_id = 20000 + (jlong) (strlen(nick) + 1);
        local_right = 2;
        snprintf(local_nick, sizeof local_nick, "%s", nick[0] ? nick : "Guest");
        pthread_mutex_unlock(&lock);
        return 0;
    }
    for (size_t i = 0; i < COUNT(accounts); i++) {
        if (strcmp(accounts[i].user, user) == 0 && strcmp(accounts[i].pwd, pwd) == 0) {
            pthread_mutex_lock(&lock);
            local_id = accounts[i].id;
            local_right = accounts[i].right;
            snprintf(local_nick, sizeof local_nick, "%s", accounts[i].nick);
            pthread_mutex_unlock(&lock);
            return 0;
        }
    }
    return ERR_WRONG_PASSWORD;
}
static jint set_login_notify(JNIEnv *e, jobject self, jobject n) { set_gref(e, &login_notify, n); return 1; }
static void cheak_update(JNIEnv *e, jobject self) { post(e, login_notify, "onNotNeedUpdate", "()V", ""); }
static void login_server(JNIEnv *e, jobject self) {
    post(e, login_notify, "onActionResult", "(I)V", "I", (jint) check_login(e));
}

/* ---- room list ---- */
static jint set_select_notify(JNIEnv *e, jobject self, jobject n) { set_gref(e, &select_notify, n); return 1; }
static void select_room(JNIEnv *e, jobject self) {
    jobjectArray list = (*e)->NewObjectArray(e, COUNT(rooms), (*e)->FindClass(e, PKG "adaptor/RoomInfo"), NULL);
    for (size_t i = 0; i < COUNT(rooms); i++) (*e)->SetObjectArrayElement(e, list, i, room_info(e, (int) i));
    post(e, select_notify, "resetRoomList", "()V", "");
    post(e, select_notify, "loadRoomList", "([L" PKG "adaptor/RoomInfo;Z)V", "LZ", list, JNI_TRUE);
    post(e, select_notify, "onActionResult", "(I)V", "I", (jint) 0);
}

/* ---- room entry ---- */
static jint set_startup_notify(JNIEnv *e, jobject self, jobject n) { set_gref(e, &startup_notify, n); return 1; }
static void startup_room(JNIEnv *e, jobject self) {
    char pwd[128];
    int result = check_login(e), i = cur_room ? find_room(get_long(e, cur_room, "roomID")) : -1;
    post(e, startup_notify, "onState", "(I)V", "I", (jint) 1);
    if (result == 0 && i < 0) result = ERR_NO_ROOM;
    if (result != 0) {
        post(e, startup_notify, "onActionResult", "(I)V", "I", (jint) result);
        return;
    }
    post(e, startup_notify, "onState", "(I)V", "I", (jint) 2);
    get_str(e, login_param(e), "roomPassword", pwd, sizeof pwd);
    if (rooms[i].pwd[0] && strcmp(rooms[i].pwd, pwd) != 0) {
        post(e, startup_notify, "inputRoomPassword", "(Ljava/lang/String;)V", "L", (*e)->NewStringUTF(e, rooms[i].name));
        return;
    }
    in_room = 1;
    local_data_state = 0;   /* one enters without the main speaker role */
    post(e, startup_notify, "onState", "(I)V", "I", (jint) 3);
    post(e, startup_notify, "onActionResult", "(I)V", "I", (jint) 0);
}
static void cancel_startup(JNIEnv *e, jobject self) { post(e, startup_notify, "onUserCancel", "()V", ""); }

/* ---- entrance configuration: only the stand-in's own server answers ---- */
static jint start_entrance(JNIEnv *e, jobject self, jobject n) {
    char addr[256];
    jobject p = login_param(e);
    get_str(e, p, "lastServerAddr", addr, sizeof addr);
    if (!get_bool(e, p, "setServerAddr") || addr[0] == 0) snprintf(addr, sizeof addr, "%s", DEFAULT_SERVER);
    if (strncmp(addr, DEFAULT_SERVER, strlen(DEFAULT_SERVER)) == 0)
        post(e, n, "onEntranceConfigRep", "(Ljava/lang/String;Ljava/lang/String;)V", "LL",
             (*e)->NewStringUTF(e, "private"), (*e)->NewStringUTF(e, "https://" DEFAULT_SERVER));
    return 1;
}

/* ---- config channel: the settings the client pushes (config centre features), key -> value ---- */
static struct kv { char *key, *val; struct kv *next; } *settings;
static struct kv **find_setting(const char *key) {
    struct kv **p = &settings;
    while (*p && strcmp((*p)->key, key) != 0) p = &(*p)->next;
    return p;
}
static jboolean config_set(JNIEnv *e, jobject self, jstring key, jstring val) {
    char k[256], v[1024];
    jstr(e, key, k, sizeof k);
    jstr(e, val, v, sizeof v);
    pthread_mutex_lock(&lock);
    struct kv **p = find_setting(k);
    if (!*p) (*p = calloc(1, sizeof **p))->key = strdup(k);
    free((*p)->val);
    (*p)->val = strdup(v);
    pthread_mutex_unlock(&lock);
    return JNI_TRUE;
}
static jstring config_get(JNIEnv *e, jobject self, jstring key) {
    char k[256];
    jstr(e, key, k, sizeof k);
    pthread_mutex_lock(&lock);
    struct kv *p = *find_setting(k);
    jstring r = p ? (*e)->NewStringUTF(e, p->val) : NULL;
    pthread_mutex_unlock(&lock);
    return r;
}
static jboolean config_clear(JNIEnv *e, jobject self) {
    pthread_mutex_lock(&lock);
    while (settings) {
        struct kv *p = settings;
        settings = p->next;
        free(p->key);
        free(p->val);
        free(p);
    }
    pthread_mutex_unlock(&lock);
    return JNI_TRUE;
}

/* ---- online (PaaS presence) service: login with the back end's auth info, invitations ---- */
static jobject pass_notify;
static int paas_online, next_invite = 1;
static void online_init(JNIEnv *e, jobject self, jobject request, jobject n) { set_gref(e, &pass_notify, n); }
/* Logs in when the param carries the app id, token and server the back end handed out; online is told by onOnline. */
static jboolean login_paas(JNIEnv *e, jobject self, jobject p, jboolean reconnect) {
    char app[128], token[128], link[256];
    get_str(e, p, "appId", app, sizeof app);
    get_str(e, p, "token", token, sizeof token);
    get_str(e, p, "serverAddrLink", link, sizeof link);
    if (!app[0] || !token[0] || !link[0]) return JNI_FALSE;
    paas_online = 1;
    post(e, pass_notify, "onOnline", "()V", "");
    return JNI_TRUE;
}
static void logout_paas(JNIEnv *e, jobject self) { paas_online = 0; }
/* An invitation goes out only while online; its request id (0 = not sent). */
static jint invite_users(JNIEnv *e, jobject self, jlongArray users, jobject data) {
    return paas_online && users && (*e)->GetArrayLength(e, users) > 0 ? next_invite++ : 0;
}

/* ---- the meeting room ---- */
/* The device's capture: one video channel (id 0, front and back camera alike) when it has a camera. */
static void add_camera_channel(JNIEnv *e, jobject u) {
    jclass cam = (*e)->FindClass(e, "android/hardware/Camera");
    jint n = cam ? (*e)->CallStaticIntMethod(e, cam, (*e)->GetStaticMethodID(e, cam, "getNumberOfCameras", "()I")) : 0;
    if ((*e)->ExceptionCheck(e)) { (*e)->ExceptionClear(e); n = 0; }
    if (n < 1) return;
    jobject ch = new_obj(e, PKG "adaptor/VideoChannel");
    set_byte(e, ch, "hasVideo", 1);
    set_str(e, ch, "name", "Camera");
    jobject mgr = (*e)->GetObjectField(e, u, fid(e, u, "vclmgr", "L" PKG "adaptor/VideoChannelManager;"));
    (*e)->CallVoidMethod(e, mgr, (*e)->GetMethodID(e, (*e)->GetObjectClass(e, mgr), "addChannel", "(L" PKG "adaptor/VideoChannel;)V"), ch);
}
static jobject local_user_info(JNIEnv *e) {
    jobject u = new_obj(e, PKG "adaptor/RoomUserInfo");
    char name[128];
    set_long(e, u, "userID", local_id);
    set_int(e, u, "userRight", local_right);
    set_byte(e, u, "dataState", (jbyte) local_data_state);
    set_str(e, u, "strUserName", get_str(e, login_param(e), "lastUserName", name, sizeof name));
    set_str(e, u, "strNickName", local_nick);
    add_camera_channel(e, u);
    return u;
}
static jobject get_local_user(JNIEnv *e, jobject self) { return in_room ? local_user_info(e) : NULL; }
static jlong get_local_user_id2(JNIEnv *e, jobject self) { return local_id; }
static jobject get_user(JNIEnv *e, jobject self, jlong id) { return in_room && id == local_id ? local_user_info(e) : NULL; }
static jlong online_count(JNIEnv *e, jobject self) { return in_room ? 1 : 0; }

static jint set_room_notify(JNIEnv *e, jobject self, jobject n) { set_gref(e, &room_notify, n); return 1; }
/* The room tells who is in it (the local user), hands out its document tree (the root folder) and
 * its invite code (the room number, which invitees enter by). */
static void start_main_room(JNIEnv *e, jobject self) {
    char code[32];
    snprintf(code, sizeof code, "%lld", (long long) (cur_room ? get_long(e, cur_room, "roomID") : 0));
    jclass uc = (*e)->FindClass(e, PKG "adaptor/RoomUserInfo");
    jobjectArray users = (*e)->NewObjectArray(e, 1, uc, local_user_info(e));
    jobject root = new_obj(e, PKG "adaptor/FileListItem");
    set_str(e, root, "guidFile", ROOT_GUID);
    set_str(e, root, "guidParent", ROOT_PARENT);
    set_str(e, root, "fileDisplayName", "/");
    set_long(e, root, "fileType", 4);
    in_room = 1;
    post(e, room_notify, "onAddDir", "(L" PKG "adaptor/FileListItem;)V", "L", root);
    post(e, room_notify, "onUserEnter", "([L" PKG "adaptor/RoomUserInfo;)V", "L", users);
    post(e, room_notify, "onInvitationCodeReq", "(Ljava/lang/String;)V", "L", (*e)->NewStringUTF(e, code));
}
static void exit_main_room(JNIEnv *e, jobject self) { in_room = local_data_state = 0; }
/* The server confirms state changes by sending them back to the room. */
static void user_data_state(JNIEnv *e, jobject self, jlong id, jbyte s) {
    if (id == local_id) local_data_state = s;
    post(e, room_notify, "onUserDataState", "(JB)V", "JB", id, (int) s);
}
static void user_audio_state(JNIEnv *e, jobject self, jlong id, jbyte a, jbyte s) {
    post(e, room_notify, "onUserAudioState", "(JBB)V", "JBB", id, (int) a, (int) s);
}
static void user_video_state(JNIEnv *e, jobject self, jlong id, jbyte m, jbyte s) {
    post(e, room_notify, "onUserVideoState", "(JBB)V", "JBB", id, (int) m, (int) s);
}
/* ---- votes and one's own screen ---- */
/* A submitted answer goes to the vote's creator, as the server hands it on, when the creator is the local user. */
static void vote_result(JNIEnv *e, jobject self, jlong user, jlong admin, jlong vote, jboolean open, jobjectArray items) {
    if (admin == local_id)
        post(e, room_notify, "onVoteResult", "(JJZ[L" PKG "adaptor/VoteItemResult;)V", "JJZL", vote, user, (int) open, items);
}
/* Sending one's own screen is confirmed to the room like the other states. */
static void user_vnc_state(JNIEnv *e, jobject self, jlong id, jbyte s) {
    post(e, room_notify, "onUserVncState", "(JB)V", "JB", id, (int) s);
}
/* ---- whiteboards ---- */
static jobject wb_notify;
static void wb_set_notify(JNIEnv *e, jobject self, jobject n) { set_gref(e, &wb_notify, n); }
/* A new board gets its document data: one blank page of the given size (page pictures are not sent). */
static void wb_init(JNIEnv *e, jlong id, jstring name, jstring guid, jint cx, jint cy) {
    jobject size = new_obj(e, PKG "adaptor/WbData$Size"), page = new_obj(e, PKG "adaptor/WbData$WBPageData");
    jobject doc = new_obj(e, PKG "adaptor/WbData$WbDocData"), data = new_obj(e, PKG "adaptor/WbData$PWBData");
    set_int(e, size, "cx", cx > 0 ? cx : 1280);
    set_int(e, size, "cy", cy > 0 ? cy : 720);
    set_int(e, page, "pageIndex", 1);
    set_obj(e, page, "pageSize", "L" PKG "adaptor/WbData$Size;", size);
    set_obj(e, page, "graphicsobjList", "[L" PKG "adaptor/WBGraphics$WBGraphicsObj;",
            (*e)->NewObjectArray(e, 0, (*e)->FindClass(e, PKG "adaptor/WBGraphics$WBGraphicsObj"), NULL));
    jobjectArray pages = (*e)->NewObjectArray(e, 1, (*e)->GetObjectClass(e, page), page);
    set_obj(e, doc, "fileGuid", "Ljava/lang/String;", guid ? guid : (*e)->NewStringUTF(e, ""));
    set_obj(e, doc, "fileName", "Ljava/lang/String;", name);
    set_int(e, doc, "docType", 1);
    set_obj(e, doc, "pageSize", "L" PKG "adaptor/WbData$Size;", size);
    set_int(e, doc, "pageCount", 1);
    set_obj(e, doc, "pageVector", "[L" PKG "adaptor/WbData$WBPageData;", pages);
    set_obj(e, data, "status", "L" PKG "adaptor/WbData$WbStatusData;", new_obj(e, PKG "adaptor/WbData$WbStatusData"));
    set_obj(e, data, "document", "L" PKG "adaptor/WbData$WbDocData;", doc);
    post(e, wb_notify, "onInitWB", "(J" "L" PKG "adaptor/WbData$PWBData;)V", "JL", id, data);
}
/* A room document opens as a new board; its converted file is then received by the board. */
static jlong wb_open1(JNIEnv *e, jobject self, jobject item) {
    if (!item) return -1;
    jlong id = next_wb++;
    jobject guid = (*e)->GetObjectField(e, item, fid(e, item, "guidFile", "Ljava/lang/String;"));
    wb_init(e, id, (*e)->GetObjectField(e, item, fid(e, item, "fileDisplayName", "Ljava/lang/String;")), guid, 0, 0);
    post(e, wb_notify, "onWillRecvFile", "(JLjava/lang/String;)V", "JL", id, guid);
    post(e, wb_notify, "onRecvFileComplete", "(JLjava/lang/String;)V", "JL", id, guid);
    return id;
}
/* A blank board (no size) or a picture of the given size. */
static jlong wb_open2(JNIEnv *e, jobject self, jstring url, jobject size, jlong doc) {
    if (!url) return -1;
    jlong id = next_wb++;
    wb_init(e, id, url, NULL, size ? (*e)->GetIntField(e, size, fid(e, size, "cx", "I")) : 0,
            size ? (*e)->GetIntField(e, size, fid(e, size, "cy", "I")) : 0);
    return id;
}
static jlong wb_add_object(JNIEnv *e, jobject self, jlong doc, jint page, jobject obj) { return next_obj++; }

/* ---- document upload and conversion ---- */
static const char *convertible[] = {".doc", ".docx", ".ppt", ".pptx", ".xls", ".xlsx", ".pdf", ".txt"};
static jint convert_create(JNIEnv *e, jobject self, jobject n) { set_gref(e, &convert_notify, n); return 1; }
/* Callers pass (parent folder, local file, no-guest flag, output format, quality). */
static jlong convert(JNIEnv *e, jobject self, jstring parent, jstring path, jboolean noGuest, jstring fmt, jint quality) {
    char file[1024], dir[256], guid[64];
    struct stat st;
    jstr(e, path, file, sizeof file);
    jstr(e, parent, dir, sizeof dir);
    if (stat(file, &st) != 0) return 0;
    jlong id = next_file++;
    const char *name = strrchr(file, '/') ? strrchr(file, '/') + 1 : file, *ext = strrchr(name, '.');
    snprintf(guid, sizeof guid, "20000000,0000,0000,00,00,00,00,00,00,00,%02lld", (long long) (id % 100));
    const char *sig = "(JJJI)V";
    post(e, convert_notify, "onFileUploadState", sig, "JJJI", id, (jlong) st.st_size, (jlong) 0, (jint) 1);
    post(e, convert_notify, "onFileUploadState", sig, "JJJI", id, (jlong) st.st_size, (jlong) st.st_size, (jint) 1);
    int ok = 0;
    for (size_t i = 0; ext && i < COUNT(convertible); i++) ok |= strcasecmp(ext, convertible[i]) == 0;
    jstring jguid = (*e)->NewStringUTF(e, guid);
    const char *csig = "(JLjava/lang/String;IIJ)V";
    post(e, convert_notify, "onFileConvertState", csig, "JLIIJ", id, jguid, (jint) 1, (jint) 0, (jlong) 0);
    if (!ok) {
        post(e, convert_notify, "onFileConvertState", csig, "JLIIJ", id, jguid, (jint) 2, (jint) 0, (jlong) 0);
        return id;
    }
    jobject item = new_obj(e, PKG "adaptor/FileListItem");
    set_str(e, item, "guidFile", guid);
    set_str(e, item, "guidParent", dir);
    set_str(e, item, "fileDisplayName", name);
    set_str(e, item, "fileExName", ext + 1);
    set_long(e, item, "fileType", 2);
    post(e, room_notify, "onAddFile", "(L" PKG "adaptor/FileListItem;)V", "L", item);
    post(e, convert_notify, "onFileSaveState", "(JLjava/lang/String;J)V", "JLJ", id, jguid, (jlong) 0);
    return id;
}

/* ---- misc ---- */
static void message_init(JNIEnv *e, jobject self) { set_gref(e, &msg_handler, self); }
static jboolean crash_init(JNIEnv *e, jobject self, jstring dir, jstring cb) { return JNI_TRUE; }
static jint delay_detect(JNIEnv *e, jobject self, jstring file, jobject n) { return -1; }
static jint handle_one(JNIEnv *e, jobject self) { return 1; }
static jlong generic(JNIEnv *e, jobject self) { return 0; }
static void init_jni(JNIEnv *e, jclass cls);

static const struct { const char *cls, *name; void *fn; } impls[] = {
    {"MeetingCore", "initJNI", init_jni},
    {"MeetingCoreMessage", "init", message_init},
    {"MeetingCoreMessage", "recvMessageFromMainThread2", recv_message2},
    {"NativeCrashHelper", "initNative", crash_init},
    {"ConfConfig", "readLoginParam", read_login_param},
    {"ConfConfig", "writeLoginParam", write_login_param},
    {"ConfConfig", "readNetworkParam", read_network_param},
    {"ConfConfig", "writeNetworkParam", write_network_param},
    {"ConfConfig", "readClientConfig", read_client_config},
    {"ConfConfig", "writeClientConfig", write_client_config},
    {"ConfConfig", "readVideoParam", read_video_param},
    {"ConfConfig", "readAudioParam", read_audio_param},
    {"ConfDataContainer", "init", container_init},
    {"ConfDataContainer", "getLoginInfoFromCache", get_login_cache},
    {"ConfDataContainer", "setLoginInfoToCache", set_login_cache},
    {"ConfDataContainer", "saveLoginParamFromCache", save_login_cache},
    {"ConfDataContainer", "getLoginNetworkParamFromCache", get_net_cache},
    {"ConfDataContainer", "setLoginNetworkParamToCache", set_net_cache},
    {"ConfDataContainer", "getCurrentRoomInfo", get_current_room},
    {"ConfDataContainer", "setCurrentRoomInfo", set_current_room},
    {"ConfDataContainer", "setCurrentRoomInfoByRoomID", set_current_room_by_id},
    {"ConfDataContainer", "getRoomFileList", get_room_file_list},
    {"ConfDataContainer", "getLocalUserId", get_local_user_id},
    {"ConfDataContainer", "exitMeetingRoom", exit_main_room},
    {"LoginConfState", "setUICallBack", set_login_notify},
    {"LoginConfState", "cheakUpdate", cheak_update},
    {"LoginConfState", "loginServer", login_server},
    {"SelectRoomConfState", "setUICallBack", set_select_notify},
    {"SelectRoomConfState", "selectRoom", select_room},
    {"StartupRoomConfState", "setUiCallBack", set_startup_notify},
    {"StartupRoomConfState", "startupMeetingRoom", startup_room},
    {"StartupRoomConfState", "startupMeetingRoomWhenInputRoomPassWord", startup_room},
    {"StartupRoomConfState", "startupMeetingRoomWhenUpdateLater", startup_room},
    {"StartupRoomConfState", "startupMeetingRoomWhenUserSelectedRoom", startup_room},
    {"StartupRoomConfState", "veriyfyUser", startup_room},
    {"StartupRoomConfState", "cancelStartup", cancel_startup},
    {"EntranceConfig", "startRequestEntranceConfig", start_entrance},
    {"ConfigChannel", "set", config_set},
    {"ConfigChannel", "get", config_get},
    {"ConfigChannel", "clear", config_clear},
    {"OnlineManager", "init", online_init},
    {"OnlineManager", "loginOnlinePaas", login_paas},
    {"OnlineManager", "logoutOnlinePaas", logout_paas},
    {"OnlineManager", "inviteUsers", invite_users},
    {"UserManager", "getLocalUser", get_local_user},
    {"UserManager", "getLocalUserID", get_local_user_id2},
    {"UserManager", "getUser", get_user},
    {"UserManager", "getOnlineUserCount", online_count},
    {"UserManager", "getUserCount", online_count},
    {"MeetingRoomConfState", "setUICallBack", set_room_notify},
    {"MeetingRoomConfState", "startMainMeetingRoom", start_main_room},
    {"MeetingRoomConfState", "exitMainMeetingRoom", exit_main_room},
    {"MeetingRoomConfState", "userDataState", user_data_state},
    {"MeetingRoomConfState", "userAudioState", user_audio_state},
    {"MeetingRoomConfState", "userVideoState", user_video_state},
    {"MeetingRoomConfState", "voteResult", vote_result},
    {"MeetingRoomConfState", "userVNCState", user_vnc_state},
    {"WBCore", "setNotify", wb_set_notify},
    {"WBCore", "open1", wb_open1},
    {"WBCore", "open2", wb_open2},
    {"WBCore", "addObject", wb_add_object},
    {"RemoteFileConvert", "create", convert_create},
    {"RemoteFileConvert", "convert", convert},
    {"AudioDevice", "startDelayDetect", delay_detect},
    {"ClientUpdate", "startUpdate", handle_one},
    {"EntranceConfig", "destroy", generic},
    {"VncViewMP", "startVncViewMP", handle_one},
    {"AudioEnergy", "startAudioEnergy", handle_one},
    {"NoneConfState", "setUICallBack", handle_one},
    {"TerminalOnlineServer", "setNotify", handle_one},
    {"OnlineManager", "addNotify", handle_one},
};

static const char *classes[] = {
    "AudioDevice", "AudioEnergy", "ClientUpdate", "ConfConfig", "ConfDataContainer", "ConfigChannel",
    "EntranceConfig", "LoginConfState", "MeetingCore", "MeetingCoreMessage", "MeetingRoomConfState",
    "MultiAvmp", "MultiWhiteBroad", "NativeCrashHelper", "NoneConfState", "OnlineManager",
    "OnlineManagerRequest", "RemoteFileConvert", "SelectRoomConfState", "StartupRoomConfState",
    "TerminalOnlineDataContainer", "TerminalOnlineServer", "UserManager", "VideoChannelManager",
    "VideoDevice", "VideoRenderManager", "VncViewMP", "WBCore",
};

/* JNI descriptor of a java.lang.Class, from its name ("int", "[B", "a.b.C"). */
static void descriptor(JNIEnv *e, jobject type, char *out, size_t len) {
    static const char *prim[][2] = {{"int", "I"}, {"long", "J"}, {"boolean", "Z"}, {"byte", "B"}, {"short", "S"},
                                    {"char", "C"}, {"float", "F"}, {"double", "D"}, {"void", "V"}};
    char name[256];
    jclass ccls = (*e)->FindClass(e, "java/lang/Class");
    jstr(e, (*e)->CallObjectMethod(e, type, (*e)->GetMethodID(e, ccls, "getName", "()Ljava/lang/String;")), name, sizeof name);
    for (size_t i = 0; i < COUNT(prim); i++) if (strcmp(name, prim[i][0]) == 0) { snprintf(out, len, "%s", prim[i][1]); return; }
    for (char *c = name; *c; c++) if (*c == '.') *c = '/';
    if (name[0] == '[') snprintf(out, len, "%s", name);
    else snprintf(out, len, "L%s;", name);
}

/* Registers every native method of the classes: the table's implementation, else the generic one. */
static void register_all(JNIEnv *e) {
    jclass ccls = (*e)->FindClass(e, "java/lang/Class");
    jclass mcls = (*e)->FindClass(e, "java/lang/reflect/Method");
    jmethodID declared = (*e)->GetMethodID(e, ccls, "getDeclaredMethods", "()[Ljava/lang/reflect/Method;");
    jmethodID mods = (*e)->GetMethodID(e, mcls, "getModifiers", "()I");
    jmethodID mname = (*e)->GetMethodID(e, mcls, "getName", "()Ljava/lang/String;");
    jmethodID params = (*e)->GetMethodID(e, mcls, "getParameterTypes", "()[Ljava/lang/Class;");
    jmethodID ret = (*e)->GetMethodID(e, mcls, "getReturnType", "()Ljava/lang/Class;");
    for (size_t c = 0; c < COUNT(classes); c++) {
        char cname[128];
        snprintf(cname, sizeof cname, PKG "interfaces/%s", classes[c]);
        jclass cls = (*e)->FindClass(e, cname);
        if (!cls) { (*e)->ExceptionClear(e); continue; }
        jobjectArray methods = (*e)->CallObjectMethod(e, cls, declared);
        jsize n = (*e)->GetArrayLength(e, methods);
        for (jsize i = 0; i < n; i++) {
            jobject m = (*e)->GetObjectArrayElement(e, methods, i);
            if (!((*e)->CallIntMethod(e, m, mods) & 0x100)) continue;   /* native */
            char name[64], sig[512] = "(", part[256];
            jstr(e, (*e)->CallObjectMethod(e, m, mname), name, sizeof name);
            jobjectArray ps = (*e)->CallObjectMethod(e, m, params);
            for (jsize p = 0; p < (*e)->GetArrayLength(e, ps); p++) {
                descriptor(e, (*e)->GetObjectArrayElement(e, ps, p), part, sizeof part);
                strncat(sig, part, sizeof sig - strlen(sig) - 1);
            }
            strncat(sig, ")", sizeof sig - strlen(sig) - 1);
            descriptor(e, (*e)->CallObjectMethod(e, m, ret), part, sizeof part);
            strncat(sig, part, sizeof sig - strlen(sig) - 1);
            void *fn = generic;
            for (size_t k = 0; k < COUNT(impls); k++)
                if (strcmp(impls[k].cls, classes[c]) == 0 && strcmp(impls[k].name, name) == 0) fn = impls[k].fn;
            JNINativeMethod reg = {name, sig, fn};
            (*e)->RegisterNatives(e, cls, &reg, 1);
            if ((*e)->ExceptionCheck(e)) (*e)->ExceptionClear(e);
        }
    }
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *e;
    if ((*vm)->GetEnv(vm, (void **) &e, JNI_VERSION_1_6) == JNI_OK) {
        register_all(e);
        if ((*e)->ExceptionCheck(e)) (*e)->ExceptionClear(e);
    }
    return JNI_VERSION_1_6;
}

/* MeetingCore.initJNI: binds all natives again, to this copy of the library. */
static void init_jni(JNIEnv *e, jclass cls) {
    register_all(e);
}

JNIEXPORT void JNICALL Java_com_drabefen_nativeapi_interfaces_MeetingCore_initJNI(JNIEnv *e, jclass cls) {
    init_jni(e, cls);
}
