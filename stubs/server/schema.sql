-- Server replacement (a stand-in for the app's own server): the SQLite schema of a fresh database.
--
-- Plain tables. Counts and flags the app shows are not stored: a like, a read, a favourite, a
-- follow ... is a row, and the endpoints count the rows or look for the viewer's own one. Times
-- are local 'YYYY-MM-DD HH:MM:SS' text, the form the feed rows carry in "saat". Flag columns hold
-- the text the JSON carries ('0'/'1'), so they go out unchanged.

-- Members. isim is the nick (unique, any case); sifre holds password_hash(); token is the session
-- token the app keeps in "usertoken" and sends back as "token".
CREATE TABLE uyeler (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    isim TEXT NOT NULL UNIQUE COLLATE NOCASE,
    sifre TEXT NOT NULL,
    cumle TEXT NOT NULL DEFAULT '',
    token TEXT NOT NULL DEFAULT '',
    -- e-mail and whether its code was confirmed ('1')
    eposta TEXT NOT NULL DEFAULT '',
    eposta_onay TEXT NOT NULL DEFAULT '0',
    -- presence: '1' online; son_gorulme as the app sends it ("dd-MM HH:mm")
    cevrimici TEXT NOT NULL DEFAULT '0',
    son_gorulme TEXT NOT NULL DEFAULT '',
    -- push token from checknewfcm
    fcm TEXT NOT NULL DEFAULT '',
    -- chosen feather, font and colour (store items); '0' is the plain one
    tuy TEXT NOT NULL DEFAULT '0',
    font TEXT NOT NULL DEFAULT '0',
    renk TEXT NOT NULL DEFAULT '0',
    kayit_tarihi TEXT NOT NULL
);

-- Devices a member signed in on (addAndroidid).
CREATE TABLE cihazlar (
    kisi_id INTEGER NOT NULL,
    androidid TEXT NOT NULL,
    tarih TEXT NOT NULL,
    UNIQUE (kisi_id, androidid)
);

-- Verification codes mailed for an e-mail address; the newest one for the member's address is
-- the one verifyEposta accepts.
CREATE TABLE eposta_kodlari (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    kisi_id INTEGER NOT NULL,
    eposta TEXT NOT NULL,
    kod TEXT NOT NULL,
    tarih TEXT NOT NULL
);

-- Poem types (catalogue, seed.sql): the Turkish and the English name.
CREATE TABLE siir_tipleri (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    siir_tip TEXT NOT NULL,
    siir_tip_ing TEXT NOT NULL
);

-- Contests (yarismaid of a contest entry; catalogue rows an operator fills, seed.sql). A contest
-- runs from baslangic to bitis on the topic baslik. sonuclandi is '1' once its placings
-- (yarisma_dereceleri) were set, at the first look after its end.
CREATE TABLE yarismalar (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    baslik TEXT NOT NULL DEFAULT '',
    baslangic TEXT NOT NULL,
    bitis TEXT NOT NULL,
    sonuclandi TEXT NOT NULL DEFAULT '0'
);

-- Shared records: poems (siirsoz '0') and quotes (siirsoz '1'). id is "hangi_siir". The columns
-- named like the feed keys go out as they are stored:
--   baslikg/siirg   alignment of title and text: 'sol', 'orta' or 'sag'
--   siir_tip(_ing)  the type's Turkish and English name ('' for none)
--   dil             the language the sharer's app sent ('tr', 'en' ...); feeds filter on it
--   font, renk      the sharer's font and colour when shared
--   *_label         up to three labels (shown with '#'); etiket_kisi_id a tagged member or 0
--   feel_state      mood '0'..'18' (the row of R.array.feels; '0' none)
--   resimyolu       '1' when the record shows its photo, stored at telriza/telrizaPhotos/<id>/<id>.jpg; a
--                   photo stored there while this is '0' waits for photo review (fotoKontrolOnayG sets '1')
--   videoCheck      '0' or the video's name (telriza/TelrizaVideos/<videoCheck>.m4a)
--   kayityolu       '' or the path of the voice recording under the served files
--   wallpaper_poem  '0', or '1' for a wallpaper poem (its picture at telriza/telrizaPhotosWallpaper/<id>/<id>.jpg)
--   ondemi          '1' while the record is featured
--   yarismaid, is_yarisma_siir  the contest of a contest entry ('0' otherwise) and '1' for one
CREATE TABLE siirler (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    kisi_id INTEGER NOT NULL,
    baslik TEXT NOT NULL DEFAULT '',
    siir TEXT NOT NULL DEFAULT '',
    baslikg TEXT NOT NULL DEFAULT 'sol',
    siirg TEXT NOT NULL DEFAULT 'sol',
    siir_tip TEXT NOT NULL DEFAULT '',
    siir_tip_ing TEXT NOT NULL DEFAULT '',
    siirsoz TEXT NOT NULL DEFAULT '0',
    dil TEXT NOT NULL DEFAULT 'tr',
    font TEXT NOT NULL DEFAULT '0',
    renk TEXT NOT NULL DEFAULT '0',
    first_label TEXT NOT NULL DEFAULT '',
    second_label TEXT NOT NULL DEFAULT '',
    third_label TEXT NOT NULL DEFAULT '',
    etiket_kisi_id INTEGER NOT NULL DEFAULT 0,
    feel_state TEXT NOT NULL DEFAULT '0',
    resimyolu TEXT NOT NULL DEFAULT '0',
    videoCheck TEXT NOT NULL DEFAULT '0',
    kayityolu TEXT NOT NULL DEFAULT '',
    wallpaper_poem TEXT NOT NULL DEFAULT '0',
    ondemi TEXT NOT NULL DEFAULT '0',
    yarismaid TEXT NOT NULL DEFAULT '0',
    is_yarisma_siir TEXT NOT NULL DEFAULT '0',
    saat TEXT NOT NULL
);
CREATE INDEX siirler_kisi ON siirler (kisi_id);

-- Drafts (taslakKaydetG / getTaslaklarG).
CREATE TABLE taslaklar (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    kisi_id INTEGER NOT NULL,
    baslik TEXT NOT NULL DEFAULT '',
    siir TEXT NOT NULL DEFAULT '',
    baslikg TEXT NOT NULL DEFAULT 'sol',
    siirg TEXT NOT NULL DEFAULT 'sol',
    siir_tip TEXT NOT NULL DEFAULT '',
    siir_tip_ing TEXT NOT NULL DEFAULT '',
    tarih TEXT NOT NULL
);

-- One row per member and record: likes, super likes, favourites, reads, listens, stars.
-- begeniler also holds the likes of what BegenenlerAlG lists beside records (a famous poet's poem,
-- a chat room, a store item): their ids come from ranges no record id reaches (see seed.sql and
-- the tables of those kinds), so one id names one thing.
CREATE TABLE begeniler (siir_id INTEGER NOT NULL, kisi_id INTEGER NOT NULL, tarih TEXT NOT NULL, UNIQUE (siir_id, kisi_id));
CREATE TABLE superlikelar (siir_id INTEGER NOT NULL, kisi_id INTEGER NOT NULL, tarih TEXT NOT NULL, UNIQUE (siir_id, kisi_id));
CREATE TABLE favoriler (siir_id INTEGER NOT NULL, kisi_id INTEGER NOT NULL, tarih TEXT NOT NULL, UNIQUE (siir_id, kisi_id));
CREATE TABLE okumalar (siir_id INTEGER NOT NULL, kisi_id INTEGER NOT NULL, tarih TEXT NOT NULL, UNIQUE (siir_id, kisi_id));
CREATE TABLE dinlemeler (siir_id INTEGER NOT NULL, kisi_id INTEGER NOT NULL, tarih TEXT NOT NULL, UNIQUE (siir_id, kisi_id));
CREATE TABLE yildizlar (siir_id INTEGER NOT NULL, kisi_id INTEGER NOT NULL, tarih TEXT NOT NULL, UNIQUE (siir_id, kisi_id));

-- Comments on a record, a famous poet's poem (ids from 1000000) or a member's book (ids from
-- 10000000): siir_id is the one it is on. saat is the time as the writer's phone sent and showed
-- it ("dd-MM HH:mm"): the screens show it, and delete a comment they have no id for by its text,
-- saat and writer.
CREATE TABLE yorumlar (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    siir_id INTEGER NOT NULL,
    kisi_id INTEGER NOT NULL,
    yorum TEXT NOT NULL,
    saat TEXT NOT NULL DEFAULT '',
    tarih TEXT NOT NULL
);

-- Reposts: kisi_id shared siir_id again; the member feed lists the repost as its own row.
CREATE TABLE repoemler (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    siir_id INTEGER NOT NULL,
    kisi_id INTEGER NOT NULL,
    tarih TEXT NOT NULL,
    UNIQUE (siir_id, kisi_id)
);

-- Gifts sent to a record (hediye_id is the gift's catalogue id, e.g. '9842993').
CREATE TABLE siir_hediyeleri (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    siir_id INTEGER NOT NULL,
    gonderen_id INTEGER NOT NULL,
    hediye_id TEXT NOT NULL,
    tarih TEXT NOT NULL
);

-- Follows: durum '1' accepted, '0' a request waiting for takip_edilen.
CREATE TABLE takipler (
    takip_eden INTEGER NOT NULL,
    takip_edilen INTEGER NOT NULL,
    durum TEXT NOT NULL DEFAULT '1',
    tarih TEXT NOT NULL,
    UNIQUE (takip_eden, takip_edilen)
);

-- Stories: a photo stored at telriza/telrizaHikayeler/<kisi_id>/<id>.jpg, shown for 24 hours from
-- baslangic. Likes and views of a story are rows too.
CREATE TABLE hikayeler (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    kisi_id INTEGER NOT NULL,
    baslangic TEXT NOT NULL
);
CREATE TABLE hikaye_begeniler (hikaye_id INTEGER NOT NULL, kisi_id INTEGER NOT NULL, tarih TEXT NOT NULL, UNIQUE (hikaye_id, kisi_id));
CREATE TABLE hikaye_gorulmeler (hikaye_id INTEGER NOT NULL, kisi_id INTEGER NOT NULL, tarih TEXT NOT NULL, UNIQUE (hikaye_id, kisi_id));

-- Notifications to kisi_id (okundu '1' once a list showed it) and private messages.
-- tip is the code Notiler reads as "begeniMi": 1 like, 14 super like, 48 like of a repost,
-- 15 super like of a repost, 47 repost, 66 tagged in a poem, 10 favourite, 55 contest star,
-- 2 comment, 9 comment reply (mention), 44 comment like, 3 follow request, 4 follows you,
-- 6 follow request accepted, 50 room invitation, 51 joined the room, 52 room request
-- accepted, 98 duel invitation, 96 duel started, 97 duel accepted, 95 duel won, 99 duel poem liked,
-- 81 support answered, 12 photo approved, 20-36 gifts and thanks for them (hediye_id; Notiler
-- tells each code apart).
-- yorum is the text shown with it (a comment ...).
-- On a member's book (hangi_siir the book) NotilerKitap reads 70 like, 71 comment, 73 comment
-- reply (mention), 74 comment like (KITAP_BILDIRIMLERI); Notiler lists none of these.
CREATE TABLE bildirimler (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    kisi_id INTEGER NOT NULL,
    gonderen_id INTEGER NOT NULL,
    tip TEXT NOT NULL DEFAULT '',
    hangi_siir INTEGER NOT NULL DEFAULT 0,
    yorum TEXT NOT NULL DEFAULT '',
    hediye_id TEXT NOT NULL DEFAULT '',
    tarih TEXT NOT NULL,
    okundu TEXT NOT NULL DEFAULT '0'
);
CREATE TABLE mesajlar (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    gonderen_id INTEGER NOT NULL,
    alici_id INTEGER NOT NULL,
    mesaj TEXT NOT NULL,
    tarih TEXT NOT NULL,
    okundu TEXT NOT NULL DEFAULT '0'
);

-- Rewarded-video offers: izleme '1' watched, '0' declined (videopcoinkazanekleY). One a day.
CREATE TABLE video_izlemeler (
    kisi_id INTEGER NOT NULL,
    izleme TEXT NOT NULL,
    tarih TEXT NOT NULL
);

-- Purchases recorded for a member (hangi_urun as the app sends it; '7944721' is premium, which
-- also removes ads). Nothing here can verify a payment, so only tests write these rows.
CREATE TABLE satinalmalar (
    kisi_id INTEGER NOT NULL,
    hangi_urun TEXT NOT NULL,
    tarih TEXT NOT NULL
);

-- Supporter poets.
CREATE TABLE destekciler (
    kisi_id INTEGER NOT NULL UNIQUE,
    tarih TEXT NOT NULL
);

-- Blocks between members: engelleyen blocked engellenen.
CREATE TABLE engellemeler (
    engelleyen INTEGER NOT NULL,
    engellenen INTEGER NOT NULL,
    tarih TEXT NOT NULL,
    UNIQUE (engelleyen, engellenen)
);

-- Reports: sikayet_eden reported the member kisi_id (and his record or book siir_id, or 0).
CREATE TABLE sikayetler (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    sikayet_eden INTEGER NOT NULL,
    kisi_id INTEGER NOT NULL,
    siir_id INTEGER NOT NULL DEFAULT 0,
    tarih TEXT NOT NULL
);

-- Coins ("pcoin"): each earning (+) and spending (-) of a member; the balance is their sum.
CREATE TABLE pcoin_hareketleri (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    kisi_id INTEGER NOT NULL,
    miktar INTEGER NOT NULL,
    neden TEXT NOT NULL,
    tarih TEXT NOT NULL
);

-- Editor's choice: records an editor chose (editorunSecimiYolla), which EditorSecimi lists.
CREATE TABLE editor_secimleri (
    siir_id INTEGER NOT NULL UNIQUE,
    kisi_id INTEGER NOT NULL,
    tarih TEXT NOT NULL
);

-- Likes of comments (yorumlar.id): one row per member and comment.
CREATE TABLE yorum_begenileri (yorum_id INTEGER NOT NULL, kisi_id INTEGER NOT NULL, tarih TEXT NOT NULL, UNIQUE (yorum_id, kisi_id));
-- Famous poets and their poems (catalogues, seed.sql). A poet's id names his photo
-- (telriza/telrizaUnluSairlerPhotos/<id>thum.jpg). His poems' ids start at 1000000, past every
-- record id: their likes (begeniler), reads (okumalar) and comments (yorumlar) are rows of the
-- shared tables, keyed by that id.
CREATE TABLE unlu_sairler (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    isim TEXT NOT NULL UNIQUE
);
CREATE TABLE unlu_siirler (
    id INTEGER PRIMARY KEY,
    sair_id INTEGER NOT NULL,
    baslik TEXT NOT NULL,
    siir TEXT NOT NULL
);
CREATE INDEX unlu_siirler_sair ON unlu_siirler (sair_id);

-- Poetry books members make from their own records (siirKitabiYazG): a name, a description, the
-- language of its first poem (dil; the book list filters on it) and its poems in the chosen order
-- (kitap_siirleri.sira). A book's type, cover folder and poem count are read from these rows. Book
-- ids start at 10000000 (the sequence below), past records, famous poems (1000000), chat rooms
-- (2000000) and store items (3000000 to 9999999): a book's likes (begeniler), reads (okumalar) and
-- comments (yorumlar, written by the comment endpoints) are rows of the shared tables, keyed by
-- the book's id, and a notification about a book carries that id in hangi_siir.
CREATE TABLE kitaplar (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    kisi_id INTEGER NOT NULL,
    kitap_ismi TEXT NOT NULL,
    aciklama TEXT NOT NULL DEFAULT '',
    dil TEXT NOT NULL DEFAULT 'tr',
    tarih TEXT NOT NULL
);
INSERT INTO sqlite_sequence (name, seq) VALUES ('kitaplar', 9999999);
CREATE INDEX kitaplar_kisi ON kitaplar (kisi_id);
CREATE TABLE kitap_siirleri (
    kitap_id INTEGER NOT NULL,
    siir_id INTEGER NOT NULL,
    sira INTEGER NOT NULL,
    UNIQUE (kitap_id, siir_id)
);

-- Telriza books (catalogue, seed.sql): books of writers that the editors list, each opened at its
-- store address (url, the id after "market://details?id="). yazar_id names the writer's photo
-- (telriza/telrizaBooksProfilePhotos/<yazar_id>.jpg). Row 0 is the entry TelrizaBooks shows first,
-- which opens the form that asks the editors to list a book. A member who opened a book is a row
-- of telriza_kitap_gorulmeleri (the book's seen count).
CREATE TABLE telriza_kitaplari (
    id INTEGER PRIMARY KEY,
    yazar_id TEXT NOT NULL DEFAULT '0',
    yazar_isim TEXT NOT NULL,
    kitap_ismi TEXT NOT NULL,
    url TEXT NOT NULL DEFAULT ''
);
CREATE TABLE telriza_kitap_gorulmeleri (kitap_id INTEGER NOT NULL, kisi_id INTEGER NOT NULL, tarih TEXT NOT NULL, UNIQUE (kitap_id, kisi_id));

-- Telriza diaries (catalogue, seed.sql): videos, each opened at its url in the YouTube app; the id
-- names the thumbnail (telriza/telrizaGunlukleri/<id>.jpg).
CREATE TABLE telriza_gunlukleri (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    baslik TEXT NOT NULL,
    url TEXT NOT NULL
);

-- Messages to the editors (sendToAdminN, from Admins and from TelrizaBooks' form): the member
-- (kisi_id) and his text (mesaj), newest last. Message review lists them.
CREATE TABLE admin_mesajlari (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    kisi_id INTEGER NOT NULL,
    mesaj TEXT NOT NULL,
    tarih TEXT NOT NULL
);

-- Messages and chat rooms.
-- A private message (mesajlar) stays one row for both members; each may delete the conversation
-- for himself (konusmaSilG, engelleYeniG): gonderen_sildi / alici_sildi '1' hide the row from
-- that side only. Added here as columns, so the rows other areas write (story replies) keep their
-- columns and get '0'.
ALTER TABLE mesajlar ADD COLUMN gonderen_sildi TEXT NOT NULL DEFAULT '0';
ALTER TABLE mesajlar ADD COLUMN alici_sildi TEXT NOT NULL DEFAULT '0';
CREATE INDEX mesajlar_alici ON mesajlar (alici_id, okundu);

-- Chat rooms: one a member (kisi_id, its owner; SohbetOdasiKur names it, SohbetOdasiDuzenle
-- edits it). gizlilik '1' private: only the owner and accepted members read and write there.
-- A room is listed once it has a name (a privacy choice made first keeps the row unnamed). The
-- photo is stored at telriza/telrizaSohbetOdasiPhotos/<kisi_id>/<kisi_id>.jpg. Room ids start at
-- 2000000: a room's likes are rows of begeniler beside the records' likes, so no room id meets a
-- record id.
CREATE TABLE sohbet_odalari (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    kisi_id INTEGER NOT NULL UNIQUE,
    oda_ismi TEXT NOT NULL DEFAULT '',
    gizlilik TEXT NOT NULL DEFAULT '0',
    tarih TEXT NOT NULL
);
INSERT INTO sqlite_sequence (name, seq) VALUES ('sohbet_odalari', 1999999);

-- Room members: durum '1' accepted (or joined), '0' a request waiting for the owner.
CREATE TABLE sohbet_uyeleri (
    oda_id INTEGER NOT NULL,
    kisi_id INTEGER NOT NULL,
    durum TEXT NOT NULL DEFAULT '1',
    tarih TEXT NOT NULL,
    UNIQUE (oda_id, kisi_id)
);

-- Members the owner blocked from his room: they neither read, write nor ask to join there.
CREATE TABLE sohbet_engelleri (
    oda_id INTEGER NOT NULL,
    kisi_id INTEGER NOT NULL,
    tarih TEXT NOT NULL,
    UNIQUE (oda_id, kisi_id)
);

-- Who is in a room's chat now: written when the chat loads and at each online check, dropped
-- when the member leaves the screen (sohbetCikisG); a row older than two minutes no longer counts.
CREATE TABLE sohbet_cevrimici (
    oda_id INTEGER NOT NULL,
    kisi_id INTEGER NOT NULL,
    tarih TEXT NOT NULL,
    UNIQUE (oda_id, kisi_id)
);

-- Messages of the general chat (oda_id 0, one chat a language: dil) and of the rooms. etiket_kisi_id
-- is the member a message starting with "@name" tags (0 for none).
CREATE TABLE sohbet_mesajlari (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    oda_id INTEGER NOT NULL,
    kisi_id INTEGER NOT NULL,
    mesaj TEXT NOT NULL,
    dil TEXT NOT NULL DEFAULT '',
    etiket_kisi_id INTEGER NOT NULL DEFAULT 0,
    tarih TEXT NOT NULL
);
CREATE INDEX sohbet_mesajlari_oda ON sohbet_mesajlari (oda_id, dil);

-- About a member (Hakkinda): city, birth date as he typed it, relationship ('0' not said, '1' in
-- one, '2' none), school, and up to six interest labels (first_label ... sixth_label, '' unused).
CREATE TABLE hakkinda (
    kisi_id INTEGER PRIMARY KEY,
    sehir TEXT NOT NULL DEFAULT '',
    dogum TEXT NOT NULL DEFAULT '',
    iliski TEXT NOT NULL DEFAULT '0',
    egitim TEXT NOT NULL DEFAULT '',
    first_label TEXT NOT NULL DEFAULT '',
    second_label TEXT NOT NULL DEFAULT '',
    third_label TEXT NOT NULL DEFAULT '',
    fourth_label TEXT NOT NULL DEFAULT '',
    fifth_label TEXT NOT NULL DEFAULT '',
    sixth_label TEXT NOT NULL DEFAULT ''
);

-- Profile views: goren_id looked at kisi_id's profile, the last time at tarih. gizli is '1' until
-- kisi_id reveals who it was (ProfilGoruntulenme, after a rewarded video), then '0'.
CREATE TABLE profil_goruntulenmeler (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    kisi_id INTEGER NOT NULL,
    goren_id INTEGER NOT NULL,
    gizli TEXT NOT NULL DEFAULT '1',
    tarih TEXT NOT NULL,
    UNIQUE (kisi_id, goren_id)
);

-- Rewarded videos a member watched to support the app (DestekciSairler), one row each; the first
-- makes him a supporter poet (destekciler).
CREATE TABLE destek_videolari (
    kisi_id INTEGER NOT NULL,
    tarih TEXT NOT NULL
);

-- Editors' answers to the messages to the editors (sendDestek): mesaj_id is the admin_mesajlari row
-- answered, yanitlayan_id the editor, yanit the text the member gets as notification 81. Message
-- review lists only the messages that have no answer yet.
CREATE TABLE admin_mesaj_yanitlari (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    mesaj_id INTEGER NOT NULL,
    yanitlayan_id INTEGER NOT NULL,
    yanit TEXT NOT NULL,
    tarih TEXT NOT NULL
);

-- Store catalogue (seed.sql): what TelrizaStore and its tabs list. id is the item's product id as
-- the app names it and sends it back (hangi_siir, hangi_urun, a gift's id); the item's likes and
-- views are rows in begeniler and okumalar under that id. tur is its kind: the tabs 'tuy', 'font',
-- 'renk', 'pcoin', 'hediye', and 'onecikarma', 'reklam', 'siirhakki', 'sinirsiz', 'oda',
-- 'premium' that only the first page sells. sira is its place in its tab, vitrin its place on the
-- first page (NULL when not there). ad is its billing product name (a gift's, and the room's, own
-- name: they are not sold for money). deger: a feather's id (uyeler.tuy holds it), a font's or a
-- colour's number (uyeler.font / uyeler.renk and the records keep it), a coin pack's coins, the
-- poems a poem-right pack adds, a gift's price in coins. bildirim is the notification code Notiler
-- shows a gift by.
CREATE TABLE magaza_urunleri (
    id INTEGER PRIMARY KEY,
    tur TEXT NOT NULL,
    sira INTEGER NOT NULL DEFAULT 0,
    vitrin INTEGER,
    ad TEXT NOT NULL,
    deger TEXT NOT NULL DEFAULT '',
    bildirim TEXT NOT NULL DEFAULT ''
);

-- Gifts members give each other (hediyeyollaG, hediyeyollaKendineG, and hediyekullanG, which sends
-- a received gift back to its giver): gonderen_id gave alici_id the gift hediye_id (its catalogue
-- id) at tarih. kullanildi '1' once the receiver sent it on (it leaves his ProfileGifts list);
-- tesekkur '1' once he thanked for it (tesekkuretG).
CREATE TABLE hediyeler (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    gonderen_id INTEGER NOT NULL,
    alici_id INTEGER NOT NULL,
    hediye_id TEXT NOT NULL,
    tarih TEXT NOT NULL,
    kullanildi TEXT NOT NULL DEFAULT '0',
    tesekkur TEXT NOT NULL DEFAULT '0'
);
CREATE INDEX hediyeler_alici ON hediyeler (alici_id);

-- Gift codes (HediyeKazan): the one code a member makes to invite friends (kodEkle), on the device
-- he made it on (one code a device too), and each use of a code (kodYolla): a member, and a
-- device, uses one code once.
CREATE TABLE hediye_kodlari (
    kod TEXT PRIMARY KEY,
    kisi_id INTEGER NOT NULL UNIQUE,
    androidid TEXT NOT NULL UNIQUE,
    tarih TEXT NOT NULL
);
CREATE TABLE hediye_kodu_kullanimlari (
    kod TEXT NOT NULL,
    kisi_id INTEGER NOT NULL UNIQUE,
    androidid TEXT NOT NULL UNIQUE,
    tarih TEXT NOT NULL
);

-- A finished contest's placings: derece 1 to 3, the entries (siir_id, of kisi_id) with the most
-- stars (yildizlar), ties to the earlier entry; only entries with a star place. Each placing was
-- paid its prize in coins when it was set.
CREATE TABLE yarisma_dereceleri (
    yarisma_id INTEGER NOT NULL,
    derece INTEGER NOT NULL,
    siir_id INTEGER NOT NULL,
    kisi_id INTEGER NOT NULL,
    UNIQUE (yarisma_id, derece)
);

-- Rewarded videos watched for a contest's entry coins (videopcoinkazanyarisma): one a member and
-- contest.
CREATE TABLE yarisma_videolari (
    yarisma_id INTEGER NOT NULL,
    kisi_id INTEGER NOT NULL,
    tarih TEXT NOT NULL,
    UNIQUE (yarisma_id, kisi_id)
);

-- Duels: davet_eden challenged davet_edilen with a poem on the topic siir_konusu, in the language
-- dil (tarih, when). durum: 'bekliyor' while the invitation waits for the answer, 'reddedildi' when
-- it was refused, 'suruyor' from baslangic, when the answer came, for DUELLO_SURESI, then 'bitti'
-- (bitis its end): kazanan is the member whose poem got more likes, 0 for a draw.
CREATE TABLE duellolar (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    davet_eden INTEGER NOT NULL,
    davet_edilen INTEGER NOT NULL,
    siir_konusu TEXT NOT NULL,
    dil TEXT NOT NULL DEFAULT 'tr',
    durum TEXT NOT NULL DEFAULT 'bekliyor',
    kazanan INTEGER NOT NULL DEFAULT 0,
    tarih TEXT NOT NULL,
    baslangic TEXT NOT NULL DEFAULT '',
    bitis TEXT NOT NULL DEFAULT ''
);

-- Duel poems, one a side: id is the hangi_siir of the duel rows, its wallpaper picture stored at
-- telriza/telrizaPhotosWallpaperDuel/<id>/<id>.jpg. Ids start at 20000000, past records, famous
-- poems, rooms, store items and books, so a notification's hangi_siir names one thing. Their likes
-- are rows of duello_begenileri: one a member and duel, on one of its two poems.
CREATE TABLE duello_siirleri (
    id INTEGER PRIMARY KEY AUTOINCREMENT,
    duello_id INTEGER NOT NULL,
    kisi_id INTEGER NOT NULL,
    baslik TEXT NOT NULL,
    siir TEXT NOT NULL,
    tarih TEXT NOT NULL,
    UNIQUE (duello_id, kisi_id)
);
INSERT INTO sqlite_sequence (name, seq) VALUES ('duello_siirleri', 19999999);
CREATE TABLE duello_begenileri (siir_id INTEGER NOT NULL, kisi_id INTEGER NOT NULL, tarih TEXT NOT NULL, UNIQUE (siir_id, kisi_id));
