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
