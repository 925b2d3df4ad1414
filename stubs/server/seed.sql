-- Server replacement (a stand-in for the app's own server): the catalogues an operator fills.
--
-- Only what an endpoint reads so far: the poem types (getDiscoverTelrizaG lists them, siirPaylasG
-- matches the chosen name against them). Famous poets, their poems, store items and gifts come
-- with the endpoints that read them.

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
