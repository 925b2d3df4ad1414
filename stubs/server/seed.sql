-- Server replacement (a stand-in for the app's own server): the catalogues an operator fills.
--
-- Only what an endpoint reads so far: the poem types (getDiscoverTelrizaG lists them, siirPaylasG
-- matches the chosen name against them), famous poets and their poems, Telriza books, the
-- diaries' videos and the poem contests. Store items and gifts come with the endpoints that read them.

INSERT INTO siir_tipleri (siir_tip, siir_tip_ing) VALUES
    ('Aşk', 'Love'),
    ('Ayrılık', 'Separation'),
    ('Özlem', 'Longing'),
    ('Hüzün', 'Sorrow'),
    ('Umut', 'Hope'),
    ('Yalnızlık', 'Loneliness'),
    ('Hayat', 'Life'),
    ('Ölüm', 'Death'),
    ('Doğa', 'Nature'),
    ('Mevsimler', 'Seasons'),
    ('Anne', 'Mother'),
    ('Baba', 'Father'),
    ('Çocukluk', 'Childhood'),
    ('Dostluk', 'Friendship'),
    ('Vatan', 'Homeland'),
    ('Şehir', 'City'),
    ('İnanç', 'Faith'),
    ('Toplum', 'Society'),
    ('Mutluluk', 'Happiness'),
    ('Mizah', 'Humour');

-- The store catalogue (magaza_urunleri, see schema.sql), in the order the app's lists show it: the
-- first page (TelrizaStore, vitrin 0-9), then each tab. Ids the app names are kept: premium
-- 7944721 (PremiumAl), the feathers' ids (the feed draws uyeler.tuy by them), the gifts' ids
-- (ProfileGifts and Notiler name them); the others are chosen from 3000000 up.
INSERT INTO magaza_urunleri (id, tur, sira, vitrin, ad, deger, bildirim) VALUES
    (3000101, 'onecikarma', 0, 0, 'one_cikarma', '', ''),
    (3000102, 'reklam', 0, 4, 'reklam', '', ''),
    (3000103, 'siirhakki', 0, 5, 'siir_hakki_bir', '2', ''),
    (3000104, 'siirhakki', 0, 6, 'siir_hakki_dort', '4', ''),
    (3000105, 'sinirsiz', 0, 7, 'sinirsiz_siir', '', ''),
    (3000106, 'oda', 0, 8, 'sohbet_odasi', '', ''),
    (7944721, 'premium', 0, 9, 'premium', '', ''),
    (18776432, 'tuy', 0, 1, 'kristal_tuy', '18776432', ''),
    (345236, 'tuy', 1, NULL, 'altin_elmas_tuy', '345236', ''),
    (6463345, 'tuy', 2, NULL, 'telriza_tuy', '6463345', ''),
    (3453215, 'tuy', 3, NULL, 'granit_tuy', '3453215', ''),
    (3345221, 'tuy', 4, NULL, 'yagli_boya', '3345221', ''),
    (5563321, 'tuy', 5, NULL, 'koyu_cicekler', '5563321', ''),
    (2233441, 'tuy', 6, NULL, 'tas_tuy', '2233441', ''),
    (6655441, 'tuy', 7, NULL, 'ahsap_tuy', '6655441', ''),
    (1412234, 'tuy', 8, NULL, 'mor_cicekler', '1412234', ''),
    (1554433, 'tuy', 9, NULL, 'gece_mavisi', '1554433', ''),
    (3000301, 'font', 0, 2, 'el_yazisi', '3', ''),
    (3000302, 'font', 1, NULL, 'daktilo', '4', ''),
    (3000303, 'font', 2, NULL, 'ask', '5', ''),
    (3000304, 'font', 3, NULL, 'askeri', '6', ''),
    (3000305, 'font', 4, NULL, 'eskitme', '7', ''),
    (3000306, 'font', 5, NULL, 'ince_el_yazisi', '8', ''),
    (3000401, 'renk', 0, 3, 'mavi', '1', ''),
    (3000402, 'renk', 1, NULL, 'kirmizi', '2', ''),
    (3000403, 'renk', 2, NULL, 'pembe', '3', ''),
    (3000404, 'renk', 3, NULL, 'yesil', '4', ''),
    (3000405, 'renk', 4, NULL, 'telriza_mavisi', '5', ''),
    (3000406, 'renk', 5, NULL, 'mor', '6', ''),
    (3000407, 'renk', 6, NULL, 'turuncu', '7', ''),
    (3000501, 'pcoin', 0, NULL, '500_pcoin', '500', ''),
    (3000502, 'pcoin', 1, NULL, '1000_pcoin', '1000', ''),
    (3000503, 'pcoin', 2, NULL, '2000_pcoin', '2000', ''),
    (3000504, 'pcoin', 3, NULL, '5000_pcoin', '5000', ''),
    (3000505, 'pcoin', 4, NULL, '10000_pcoin', '10000', ''),
    (3000506, 'pcoin', 5, NULL, '25000_pcoin', '25000', ''),
    (9842993, 'hediye', 0, NULL, 'Gül', '250', '20'),
    (7639224, 'hediye', 1, NULL, 'Papatya', '250', '21'),
    (9922765, 'hediye', 2, NULL, 'Dört Yapraklı Yonca', '250', '22'),
    (6622983, 'hediye', 3, NULL, 'Çiçekli Çerçeve', '500', '23'),
    (7676452, 'hediye', 4, NULL, 'Kalp', '500', '24'),
    (4346323, 'hediye', 5, NULL, 'Kupa', '1000', '25'),
    (3437754, 'hediye', 6, NULL, 'Türk Bayrağı', '2000', '26'),
    (8371662, 'hediye', 7, NULL, 'Çay', '500', '29'),
    (7199264, 'hediye', 8, NULL, 'Türk Kahvesi', '500', '30'),
    (6619288, 'hediye', 9, NULL, 'Nazar Boncuğu', '1000', '31'),
    (2214452, 'hediye', 10, NULL, 'Yüzük', '5000', '32'),
    (5546621, 'hediye', 11, NULL, 'Elmas', '10000', '33'),
    (366125, 'hediye', 12, NULL, 'Vapurda Çay', '500', '34'),
    (2114553, 'hediye', 13, NULL, 'Noel Baba', '2000', '36');

-- The editors' account (EDITOR_ISIMLERI in lib.php; this row takes the nick): MainActivity gives
-- it the editors' menu of a feed row (delete, ban, block, editor's pick). Password "editor-sifre":
-- the replacement's operator account, to try that menu with.
INSERT INTO uyeler (isim, sifre, kayit_tarihi) VALUES
    ('editor_one', '$2y$10$6Kd7jf/69cQYXUiKJauAOe/zcfhdv.2onlb.AVtTaSge6i8ldrHjS', '2024-01-01 00:00:00');
-- The editors Admins lists, at the ids the app fixes for them (telriza is also the account the
-- contest card, the store and SohbetOdalari name), password "editor-sifre" too. Inserted after
-- editor_one, they move uyeler's sequence: new members get ids from 95690678, which still fit the
-- int the app parses one into (SohbetChatScreen) and share no column with the ranges of other ids.
INSERT INTO uyeler (id, isim, sifre, kayit_tarihi) VALUES
    (95690677, 'telriza', '$2y$10$6Kd7jf/69cQYXUiKJauAOe/zcfhdv.2onlb.AVtTaSge6i8ldrHjS', '2024-01-01 00:00:00'),
    (88738658, 'sairkalem', '$2y$10$6Kd7jf/69cQYXUiKJauAOe/zcfhdv.2onlb.AVtTaSge6i8ldrHjS', '2024-01-01 00:00:00'),
    (81405641, 'kalem_usta', '$2y$10$6Kd7jf/69cQYXUiKJauAOe/zcfhdv.2onlb.AVtTaSge6i8ldrHjS', '2024-01-01 00:00:00'),
    (3548607, 'gokyuzu', '$2y$10$6Kd7jf/69cQYXUiKJauAOe/zcfhdv.2onlb.AVtTaSge6i8ldrHjS', '2024-01-01 00:00:00'),
    (85684000, 'dizeci', '$2y$10$6Kd7jf/69cQYXUiKJauAOe/zcfhdv.2onlb.AVtTaSge6i8ldrHjS', '2024-01-01 00:00:00'),
    (74561906, 'misraci', '$2y$10$6Kd7jf/69cQYXUiKJauAOe/zcfhdv.2onlb.AVtTaSge6i8ldrHjS', '2024-01-01 00:00:00');

-- Famous poets (UnluSairlerListesi sorts them by name) and a few of their poems, ids from 1000000.
INSERT INTO unlu_sairler (id, isim) VALUES
    (1, 'Yunus Emre'),
    (2, 'Karacaoğlan'),
    (3, 'Ahmet Haşim'),
    (4, 'Fuzûlî');
INSERT INTO unlu_siirler (id, sair_id, baslik, siir) VALUES
    (1000000, 1, 'Dağlar İle Taşlar İle', 'Dağlar ile taşlar ile
Çağırayım Mevlâm seni
Seherlerde kuşlar ile
Çağırayım Mevlâm seni'),
    (1000001, 1, 'Aşk Neyledi', 'Ben yürürüm yane yane
Aşk boyadı beni kane
Ne âkilem ne divane
Gel gör beni aşk neyledi'),
    (1000002, 1, 'Benden İçeru', 'Beni bende demen bende değilem
Bir ben vardır bende benden içeru'),
    (1000003, 2, 'Elif', 'İncecikten bir kar yağar
Tozar Elif Elif diye
Deli gönül abdal olmuş
Gezer Elif Elif diye'),
    (1000004, 3, 'Merdiven', 'Ağır ağır çıkacaksın bu merdivenlerden,
Eteklerinde güneş rengi bir yığın yaprak,
Ve bir zaman bakacaksın semâya ağlayarak...'),
    (1000005, 4, 'Aşk Derdiyle', 'Aşk derdiyle hoşem el çek ilâcımdan tabîb
Kılma dermân kim helâkim zehr-i dermânındadır');

-- Telriza books. Row 0 is the first entry of the list: it opens the form to the editors.
INSERT INTO telriza_kitaplari (id, yazar_id, yazar_isim, kitap_ismi, url) VALUES
    (0, '0', 'Telriza', 'Kitabını listeye ekletmek için editörlere yaz', ''),
    (1, '101', 'Deniz Aksoy', 'Kıyıda Bekleyen Dizeler', 'com.telriza.kitap.kiyidabekleyen'),
    (2, '102', 'Mert Yalçın', 'Gece Yarısı Defteri', 'com.telriza.kitap.geceyarisi'),
    (3, '103', 'Selin Karaca', 'Rüzgârın Sesi', 'com.telriza.kitap.ruzgarinsesi');

-- Telriza diaries: videos the YouTube app opens.
INSERT INTO telriza_gunlukleri (baslik, url) VALUES
    ('Telriza Günlükleri 1: Şiir nasıl başlar?', 'https://www.youtube.com/results?search_query=Telriza+G%C3%BCnl%C3%BCkleri+1'),
    ('Telriza Günlükleri 2: Ölçü ve uyak', 'https://www.youtube.com/results?search_query=Telriza+G%C3%BCnl%C3%BCkleri+2'),
    ('Telriza Günlükleri 3: Sesli okuma', 'https://www.youtube.com/results?search_query=Telriza+G%C3%BCnl%C3%BCkleri+3');

-- Poem contests (SiirYarismasi). No endpoint makes one: the operator schedules them. Times are
-- relative to when the database is made: a contest running now, for six hours as the contest card
-- says ("Yarışma 6 saat sürer"), and yesterday's, over; the first look after a contest's end sets
-- its placings, the entries with the most stars (an entry needs a star to place).
INSERT INTO yarismalar (baslik, baslangic, bitis) VALUES
    ('Sonbahar', datetime('now', 'localtime', '-27 hours'), datetime('now', 'localtime', '-21 hours')),
    ('Umut', datetime('now', 'localtime', '-3 hours'), datetime('now', 'localtime', '+3 hours'));
