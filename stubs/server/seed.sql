-- Server replacement (a stand-in for the app's own server): the catalogues an operator fills.
--
-- Only what an endpoint reads so far: the poem types (getDiscoverTelrizaG lists them, siirPaylasG
-- matches the chosen name against them), famous poets and their poems, Telriza books and the
-- diaries' videos. Store items and gifts come with the endpoints that read them.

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

-- The editors' account (EDITOR_ISIMLERI in lib.php; sign-up refuses the name): MainActivity gives
-- it the editors' menu of a feed row (delete, ban, block, editor's pick). Password "editor-sifre":
-- the replacement's operator account, to try that menu with.
INSERT INTO uyeler (isim, sifre, kayit_tarihi) VALUES
    ('editor_one', '$2y$10$6Kd7jf/69cQYXUiKJauAOe/zcfhdv.2onlb.AVtTaSge6i8ldrHjS', '2024-01-01 00:00:00');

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
